/*
 * Base for the three- and five-reel games. It holds the reels, engine, settings, win lines and
 * free-spin count that subclasses fill in. `makeReel` builds one reel from an engine's symbols,
 * and `checkBonus` passes the middle row of the first three reels to a bonus.
 */
package com.evnovo.slots.games;

import com.evnovo.csn.SlotMachine;
import com.evnovo.csn.SlotEngine;
import com.evnovo.csn.SpinState;
import com.evnovo.csn.bonus.BonusBase;
import com.evnovo.csn.paytable.SlotSettings;
import com.evnovo.sm.Reel;
import com.evnovo.sm.ReelUtil;

import java.util.List;

public abstract class ReelGame extends SlotMachine {
	/**
	 * Shared across every game; `ThreeReelGame` reverses a reel at half this speed.
	 */
	public static float spinSpeed = 0.0F;
    public List<SpinState> winLines;
    public Reel[] reels;
    public SlotEngine engine;
    SlotSettings settings;
    /**
     * Increased by `FiveReelGame.evaluateSpin` for scatter results.
     */
    public int freeSpins = 0;
    
    public ReelGame() {
        this.freeSpins = 0;
    }
    
    public static Reel makeReel(int reelIndex, SlotEngine engine) {
        int[] strip = ReelUtil.toStrip(engine.getReelSymbols(reelIndex));
        return new Reel(strip, reelIndex);
    }
    
    
    @Override
    public final void checkBonus(BonusBase bonus) {
        // Reads only reels 0 to 2, middle row, even in a five-reel game.
        bonus.onSpinResult(new int[]{this.reels[0].visibleSymbols[1], this.reels[1].visibleSymbols[1], this.reels[2].visibleSymbols[1]});
    }
    
    @Override
    public abstract boolean isRolling();
    
    @Override
    public abstract int getReelCount();

}
