package com.evnovo.csn.paytable;

import com.evnovo.csn.SlotEngine;

/**
 * Settings and state of a single slot
 */
public final class SlotSettings {

    /**
     * A stopping reel may run backwards.
     */
    public boolean reverseSpins = false;

    /**
     * Stopped reels are settled on holdSymbols and nudgeSymbols.
     */
    public boolean settleReels = false;

    /**
     * Scales the strip length for the reverse-spin draw; above 1 a reel can run backwards.
     */
    public float reverseOdds = 1f;

    /**
     * These and engine start null, and nothing in this class assigns them.
     */
    public int[] nudgeSymbols;
    public int[] holdSymbols;
    public SlotEngine engine;

}
