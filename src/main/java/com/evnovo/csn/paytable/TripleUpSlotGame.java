/*
 * Three-reel game with two multiplier symbols: index 0 triples pay and index 1 doubles it when it
 * appears alone. evaluate counts both, sets the multiplier and lets a single multiplier stop act
 * as a wild. It then picks one win type in a fixed order that differs from the payouts order and
 * returns payouts times the multiplier.
 */
package com.evnovo.csn.paytable;

import com.evnovo.csn.R;
import com.evnovo.csn.ReelState;
import com.evnovo.csn.SlotEngine;

public final class TripleUpSlotGame extends SlotEngine {

    /**
     * Indexed by win type: 0 for three 0s, 1 for any three of 0 and 1, 2 and 3 for three 2s or 3s,
     * 4 for a 2 and 3 mix, 5 to 8 for three 4s to 7s, 9 for a 4, 5 and 6 mix, 10 and 11 for two or
     * one 7.
     */
    public static final int[] payouts = new int[]{1000, 800, 80, 60, 40, 30, 20, 10, 10, 5, 5, 2};
    public static final int[] reelStripA = new int[]{9, 2, 9, 9, 10, 10, 11, 12};
    public static final int[] reelStripB = new int[]{13, 5, 7, 8, 11, 11, 12, 5};
    public static final int[] reelStripC = new int[]{7, 3, 11, 13, 9, 10, 11, 8};

    @Override
    public final int[] getSymbolImages() {
        int[] images = new int[]{
                R.drawable.x3,
                R.drawable.x2,
                R.drawable.red7,
                R.drawable.blue7,
                R.drawable.triple_bar,
                R.drawable.double_bar,
                R.drawable.one_bar,
                R.drawable.cherry,
        };
        return images;
    }

    @Override
    public final int[] getReelSymbols(int reel) {
        int[] symbols = null;
        switch (reel) {
            case 0:
                symbols = reelStripA;
                break;
            case 1:
                symbols = reelStripB;
                break;
            case 2:
                symbols = reelStripC;
                break;
        }
        return symbols;
    }

    private static final int NO_WIN = -1;

    @Override
    public final ReelState evaluate(int[] reelStops) {
        ReelState reelState = new ReelState();

        // doublerCount counts x2 (index-1) stops and triplerCount counts x3 (index-0) stops.
        int doublerCount = 0;
        if (reelStops[0] == 1) {
            doublerCount++;
        }
        if (reelStops[1] == 1) {
            doublerCount++;
        }
        if (reelStops[2] == 1) {
            doublerCount++;
        }

        int multiplier;
        int reelType = 0;
        int triplerCount = 0;
        if (reelStops[0] == 0) {
            triplerCount++;
        }
        if (reelStops[1] == 0) {
            triplerCount++;
        }
        if (reelStops[2] == 0) {
            triplerCount++;
        }

        // Any mix of both kinds, or two or more of one kind, gives 1; e.g. {0,1,7} pays only 2.
        if (triplerCount == 1 && doublerCount == 0) {
            multiplier = 3;
        } else if (doublerCount == 1 && triplerCount == 0) {
            multiplier = 2;
        } else {
            multiplier = 1;
        }

        // Stops must lie below 8, and negative stops are skipped.
        final int[] counts = new int[8];
        if (reelStops[0] >= 0) {
            counts[reelStops[0]]++;
        }
        if (reelStops[1] >= 0) {
            counts[reelStops[1]]++;
        }
        if (reelStops[2] >= 0) {
            counts[reelStops[2]]++;
        }

        // a single multiplier symbol counts as a wild
        boolean oneMultiplier = counts[0] + counts[1] == 1;
        // Two multipliers give no wild, so {0,0,2} matches nothing and pays 0.
        final int wild = oneMultiplier ? 1 : 0;
        if (counts[0] == 3) {
            reelType = 0;
        } else if (counts[1] + counts[0] == 3) {
            reelType = 1;
        } else if (counts[2] + wild == 3) {
            reelType = 2;
        } else if (counts[3] + wild == 3) {
            reelType = 3;
        } else if (counts[4] + wild == 3) {
            reelType = 5;
        } else if (counts[5] + wild == 3) {
            reelType = 6;
        } else if (counts[6] + wild == 3) {
            reelType = 7;
        } else if (counts[7] + wild == 3) {
            reelType = 8;
        } else if (counts[4] + counts[5] + counts[6] + wild == 3) {
            reelType = 9;
        } else if (counts[2] + counts[3] + wild == 3) {
            // The 2 and 3 mix, e.g. {2,3,3}, pays 40.
            reelType = 4;
        } else if (counts[7] == 2) {
            reelType = 10;
        } else if (counts[7] == 1) {
            reelType = 11;
        } else {
            reelType = NO_WIN;
        }

        if (reelType >= 0) {
            reelState.pay = payouts[reelType] * multiplier;
        } else {
            reelState.pay = 0;
        }

        return reelState;
    }

    @Override
    public final Object getPayTable() {
        return payouts;
    }

    @Override
    public final Object getLines() {
        return null;
    }

    @Override
    public final int getLineCount() {
        return 3;
    }

    @Override
    public final int getReelCount() {
        return 3;
    }

}
