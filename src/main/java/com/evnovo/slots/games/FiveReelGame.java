/*
 * Runs a five-reel, multi-line slot game. It builds one `Reel` per reel from the engine's symbols
 * and precomputes a coloured `SpinState` for each engine pay line. `stopReel` records each reel's
 * three visible symbols in `reelStops`, where null means not yet stopped. Once all five are
 * present, `evaluateSpin` reads each line's rows across the columns and adds HOLD-mode pays times
 * `bet` into `winnings`. It also turns NUDGE-mode pays into free spins and clears `reelStops` for
 * the next spin. Every change to `bet` is followed by recomputing `totalBet` as `bet` times
 * `lineCount`.
 */
package com.evnovo.slots.games;

import com.evnovo.csn.ReelState;
import com.evnovo.csn.SlotApplication;
import com.evnovo.csn.SpinState;
import com.evnovo.csn.paytable.SlotSettings;
import com.evnovo.sm.Reel;
import com.evnovo.sm.ReelUtil;

import java.util.ArrayList;
import java.util.Arrays;

	public final class FiveReelGame extends ReelGame {
	    /**
	     * Number of pay lines in `engine.getLines()`; also the loop bound in `evaluateSpin`.
	     */
	    int lineCount = 0;
	    /**
	     * Per-line stake. With 20 lines the starting total stake is 50 × 20 = 1000.
	     */
	    int bet = 50;
	    int betStep = 5;
	    private int totalBet = 0;
	    public int spinCount = 0;
	    /**
	     * Indexed `[reel][row]`; a null column means that reel has not reported since the last
	     * evaluation.
	     */
	    int[][] reelStops;

	    /**
	     * One entry per engine line, same index; these objects are reused and added to `winLines`
	     * when they pay.
	     */
	    public SpinState[] lines;

	    public FiveReelGame(SlotSettings settings) {
	        this.reelStops = new int[5][3];
	        this.settings = settings;
	        this.engine = this.settings.engine;
	        this.lineCount = ((int[][])this.engine.getLines()).length;
	        this.totalBet = this.lineCount * this.bet;
	        if(this.reels == null) {
	            this.reels = new Reel[]{this.buildReel(0), this.buildReel(1), this.buildReel(2), this.buildReel(3), this.buildReel(4)};
	        }

	        // Clearing every column makes the first spin wait for all five reels.
	        for(int reel = 0; reel < this.reelStops.length; ++reel) {
	            this.reelStops[reel] = null;
	        }

	        int[][] lineDefs = (int[][])this.engine.getLines();
	        this.lines = new SpinState[lineDefs.length];
	        for(int lineIndex = 0; lineIndex < lineDefs.length; ++lineIndex) {
	            int[] line = lineDefs[lineIndex];

	            SpinState state = new SpinState();
	            state.rows = line;
	            // Each channel starts at 0xFF and loses 51 per position on its row. For example,
	            // line {0,1,2,1,0} gives red 0x99, green 0x99 and blue 0xCC, so the colour is
	            // 0xBB9999CC.
	            int red = 0xFF;
	            int green = 0xFF;
	            int blue = 0xFF;
	            // every position of the line on a row darkens that row's colour channel
	            for(int pos = 0; pos < line.length; ++pos) {
	                if(line[pos] == 0) {
	                    red -= 51;
	                }
	                
	                if(line[pos] == 1) {
	                    green -= 51;
	                }
	                
	                if(line[pos] == 2) {
	                    blue -= 51;
	                }
	            }

	            // ARGB colour with alpha 0xBB
	            state.color = ((0xbb00 | red) << 8 | green) << 8 | blue;
	            state.lineIndex = lineIndex;
	            this.lines[lineIndex] = state;
	        }
	    }
	    
	    private Reel buildReel(int reelIndex) {
	        // Same construction as `ReelGame.makeReel`.
	        int[] strip = ReelUtil.toStrip(this.engine.getReelSymbols(reelIndex));
	        return new Reel(strip, reelIndex);
	    }

	    /**
	     * Requires all five `reelStops` columns to be set; it is called only from `stopReel` after
	     * that check.
	     */
	    private void evaluateSpin() {
	        for(int row = 0; row < this.reelStops[0].length; ++row) {
	            for(int reel = 0; reel < this.reelStops.length; ++reel) {
	                System.out.print(this.reelStops[reel][row]);
	            }
	            System.out.println();
	        }

	        System.out.println("------------------------------------------------------------");
	        float total = 0.0F;
	        int[][] lineDefs = (int[][])this.engine.getLines();
	        // Replaced on each evaluation, so it holds only this spin's winning lines.
	        this.winLines = new ArrayList<>();
	        for(int lineIndex = 0; lineIndex < this.lineCount; ++lineIndex) {
	            int[] line = lineDefs[lineIndex];
	            // `line[k]` is the row (0 to 2) read on reel k. For example, {0,1,2,1,0} reads
	            // reel 0 top, reel 1 middle, reel 2 bottom, reel 3 middle and reel 4 top.
	            int[] symbols = new int[]{this.reelStops[0][line[0]], this.reelStops[1][line[1]], this.reelStops[2][line[2]], this.reelStops[3][line[3]], this.reelStops[4][line[4]]};
	            System.out.println("+++++++ check line 0===== -----:::: " + Arrays.toString(symbols));
	            ReelState result = this.engine.evaluate(symbols);
	            System.out.println("line: " + Arrays.toString(lineDefs[lineIndex]) + ", win: " + result.pay);
	            if(result.pay > 0.0F) {
	                SpinState winLine = this.lines[lineIndex];
	                winLine.winCount = result.count;
	                // Shows pay × per-line `bet` as a float string, e.g. pay 2.5 at bet 50 shows
	                // "125.0".
	                winLine.displayValue = String.valueOf(result.pay * this.bet);
	                this.winLines.add(winLine);
	            }

	            if(result.mode == ReelState.MODE_HOLD) {
	                // Only HOLD-mode pays are summed; a positive pay in another mode is listed in
	                // `winLines` but adds nothing.
	                total += result.pay * this.bet;
	            }
	            // a scatter run pays free spins, given as a negative pay
	            if(result.mode == ReelState.MODE_NUDGE) {
	                // For example, a pay of -3 adds 3 free spins.
	                this.freeSpins -= (int)result.pay;
	            }
	        }

	        System.out.println("------------------------------------------------------------ total: " + total);
	        // The float total is truncated to an int.
	        this.winnings = (int)total;
	        if(this.winnings > 0) {
	            SlotApplication.soundManager.playSound(4);
	            SlotApplication.soundManager.playSound(8);
	        }

	        // Nulling every column makes the next spin wait for all five reels again.
	        for(int reel = 0; reel < this.reelStops.length; ++reel) {
	            this.reelStops[reel] = null;
	        }
	    }
	    
	    @Override
	    public final void setCredit(int credit) {
	    	 // Lowers `bet` to the largest multiple of `betStep` whose total fits. For example,
	    	 // credit 730 with 20 lines and step 5 gives 730 / 100 = 7, so bet 35 and total 700.
	    	 // Credit below `lineCount × betStep` gives bet 0.
	    	 if(this.totalBet > credit) {
	             this.bet = credit / (this.lineCount * this.betStep) * this.betStep;
	             this.totalBet = this.bet * this.lineCount;
	         }
	    }

	    
	    @Override
	    public final void stopReel(int reelIndex) {
	        int[] reelSymbols = new int[]{this.reels[reelIndex].visibleSymbols[0] , this.reels[reelIndex].visibleSymbols[1], 
	        		this.reels[reelIndex].visibleSymbols[2]};
	        System.out.println(reelIndex + " values: " + Arrays.toString(reelSymbols));
	        // The store-check-evaluate sequence runs under the `reelStops` lock, so only the call
	        // that completes the set evaluates it.
	        synchronized(this.reelStops) {
	            this.reelStops[reelIndex] = reelSymbols;
	            
	            // evaluate only once every reel has stopped
	            for(int reel = 0; reel < this.reelStops.length; ++reel) {
	                if(this.reelStops[reel] == null) {
	                    return;
	                }
	            }
	            
	            this.evaluateSpin();
	        }
	    }
	    
	    @Override
	    public final boolean isRolling() {
	        return this.reels[0].spinning || this.reels[1].spinning || this.reels[2].spinning || this.reels[3].spinning || this.reels[4].spinning;
	    }
	    
	    @Override
	    public final int getReelCount() {
	        return 5;
	    }

	    
	    @Override
	    public final void raiseBet() {
	        SlotApplication.soundManager.playSound(5);
	        // The ceiling is 10 × the engine's line count. Raising past it wraps to `betStep`;
	        // with 20 lines, 200 wraps to 5.
	        int maxBet = this.engine.getLineCount() * 10;
	        if(this.bet < maxBet) {
	            this.bet += this.betStep;
	        }
	        else {
	            this.bet = this.betStep;
	        }
	        System.out.println("+++++++++++++++SA, BET UP: " + this.bet);
	        this.totalBet = this.lineCount * this.bet;
	    }
	    
	    @Override
	    public final void lowerBet() {
	        SlotApplication.soundManager.playSound(5);
	        int maxBet = this.engine.getLineCount() * 10;
	        // Lowering from `betStep` wraps up to the ceiling.
	        if(this.bet > this.betStep) {
	            this.bet -= this.betStep;
	        }
	        else {
	            this.bet = maxBet;
	        }
	        this.totalBet = this.lineCount * this.bet;
	    }
	    
	    @Override
	    public final int getBet() {
	        // Returns the stake across all lines, not the per-line `bet`.
	        return this.totalBet;
	    }
}
