/*
 * Runs a three-reel game paid on the middle row. When `settings.reverseSpins` is set, `stopReel`
 * may give the stopping reel a reverse speed. Once no reel is spinning, the engine evaluates the
 * middle row and `winnings` becomes the truncated pay times `bet`. With `settleReels`, reels still
 * moving after that first evaluation are held or nudged by `settleReel`, and the win is evaluated
 * again. Both raising and lowering the bet cycle it upward from 1 to the engine's line count.
 */
package com.evnovo.slots.games;

import com.evnovo.csn.ReelState;
import com.evnovo.csn.SlotApplication;
import com.evnovo.csn.paytable.SlotSettings;
import com.evnovo.sm.Reel;

import java.util.Random;

	public final class ThreeReelGame extends ReelGame {
	    /**
	     * bet is the stake returned by getBet and the multiplier on the win.
	     */
	    private int bet = 10;
	    public int multiplier = 0;
	    /**
	     * Used only to choose reverse spins in `stopReel`.
	     */
	    Random rng;

	    public ThreeReelGame(SlotSettings settings) {
	        this.rng = new Random();
	        this.settings = settings;
	        this.engine = this.settings.engine;
	        if(this.reels == null) {
	            this.reels = new Reel[]{ReelGame.makeReel(0, this.engine), ReelGame.makeReel(1, this.engine), ReelGame.makeReel(2, this.engine)};
	        }
	    }
	    
	    private static boolean contains(int value, int[] values) {
	        boolean found = false;
	        for(int i = 0; i < values.length; ++i) {
	            if(value == values[i]) {
	                found = true;
	                break;
	            }
	        }

	        return found;
	    }
	    
	    /**
	     * Only a reel still moving is settled. A middle-row symbol in holdSymbols stops it where
	     * it is. Otherwise a bottom-row symbol in nudgeSymbols moves it one step and stops it. Each
	     * match waits 700 ms on the calling thread.
	     */
	    private void settleReel(int reelIndex) throws InterruptedException {
	        if(this.reels[reelIndex].speed != 0f) {
	            boolean matched = contains(this.reels[reelIndex].visibleSymbols[1], this.settings.holdSymbols);
	            if(matched) {
	                Thread.sleep(700);

	                SlotApplication.soundManager.playSound(3);
	                this.reels[reelIndex].speed = 0f;
	                return;
	            }

	            matched = contains(this.reels[reelIndex].visibleSymbols[2], this.settings.nudgeSymbols);
	            if(matched) {
	                Thread.sleep(700);
	                SlotApplication.soundManager.playSound(3);
	                this.reels[reelIndex].advance(1);
	                this.reels[reelIndex].speed = 0f;
	            }
	        }
	    }
	    
	    private void adjustBet() {
	        SlotApplication.soundManager.playSound(5);
	        // Both directions step up and wrap. With 5 lines the bet runs 1, 2, 3, 4, 5, 1.
	        int lineCount = this.engine.getLineCount();
	        if(this.bet < lineCount) {
	            ++this.bet;
	            return;
	        }

	        this.bet = 1;
	    }

	    private void evaluateWins() {
	    	if(!this.isRolling()) {
	            // A reel can have stopped spinning yet still have a nonzero speed; such a reel's
	            // symbol is replaced by -1 so it does not match.
	            int[] symbols = new int[]{this.reels[0].visibleSymbols[1], this.reels[1].visibleSymbols[1], this.reels[2].visibleSymbols[1]};
	            // a reel that is still moving does not count
	            if(this.reels[0].speed != 0f) {
	                symbols[0] = -1;
	            }

	            if(this.reels[1].speed != 0f) {
	                symbols[1] = -1;
	            }

	            if(this.reels[2].speed != 0f) {
	                symbols[2] = -1;
	            }

	            ReelState result = this.engine.evaluate(symbols);
	            System.out.println("------------------------------------------------------------ GmeSL win: " + result.pay);
	            // Pay is truncated before multiplying, so pay 2.5 at bet 10 gives 20, not 25.
	            this.winnings = ((int)result.pay) * this.bet;
	            if(this.winnings > 0) {
	                SlotApplication.soundManager.playSound(8);
	            }
	        }

	    }
	    
	    @Override
	    public final void setCredit(int credit) {
	    	// Only a positive credit lowers the bet; zero credit leaves it unchanged.
	    	if(this.bet > credit) {
	            if(credit > 0) {
	                this.bet = credit;
	            }
	        }
	    
	    }

	    @Override
	    public final void stopReel(int reelIndex) {
	        if(this.settings.reverseSpins) {
	            int[] strip = this.reels[reelIndex].strip;
	            // The range is truncated to an int for `nextInt`. Draws at or above the strip
	            // length, about (odds − 1) / odds of all draws, reverse the reel.
	            float range = this.settings.reverseOdds * strip.length;
	            // now and then the reel gets a reverse speed
	            if(this.rng.nextInt((int)range) >= strip.length) {
	                this.reels[reelIndex].speed = -(spinSpeed * 0.5f);
	            }
	        }

	        // Wins are evaluated only when the last reel stops.
	        if(!this.isRolling()) {
	            this.evaluateWins();
	            if(this.settings.settleReels) {
	                try {
	                    this.settleReel(0);
	                    this.settleReel(1);
	                    this.settleReel(2);
	                }
	                catch(Exception e) {
	                    e.printStackTrace();
	                }

	                // Settling can stop or shift reels, so the middle row is scored again.
	                this.evaluateWins();
	            }
	        }
	    }

	    @Override
	    public final boolean isRolling() {
	        return this.reels[0].spinning || this.reels[1].spinning || this.reels[2].spinning;
	    }
	    
	    @Override
	    public final int getReelCount() {
	        return 3;
	    }
	  
	    @Override
	    public final void raiseBet() {
	        this.adjustBet();
	    }
	    
	    @Override
	    public final void lowerBet() {
	        this.adjustBet();
	    }
	    
	    @Override
	    public final int getBet() {
	        // The single-line stake, which is also the win multiplier.
	        return this.bet;
	    }

}
