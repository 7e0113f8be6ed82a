package com.evnovo.csn.paytable;

import com.evnovo.csn.SlotEngine;

/**
 * Settings and state of a single slot
 */
public final class SlotSettings {

    public boolean isFrozen = false;

    public boolean isBonus = false;

    /**
     * Current multiplier
     */
    public float multiplier = 1f;

    /**
     * These and engine start null, and nothing in this class assigns them.
     */
    public int[] reelStops;
    public int[] reelPositions;
    public SlotEngine engine;

}
