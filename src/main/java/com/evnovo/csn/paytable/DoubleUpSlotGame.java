/*
 * Three-reel double-up game with twelve symbols, where index 0 is a wild that multiplies pay.
 * evaluate counts stops and folds the three variants of each bar into the TB, DB and OB groups. It
 * then picks one win type in a fixed order and multiplies payouts by 2 for one 0, 4 for two 0s,
 * and 1 for none or three.
 */
package com.evnovo.csn.paytable;

import com.evnovo.csn.R;
import com.evnovo.csn.ReelState;
import com.evnovo.csn.SlotEngine;

public final class DoubleUpSlotGame extends SlotEngine {

    /**
     * Indexed by win type: 0 for three 0s, 1 for three 1s, 2 to 4 for TB, DB and OB, 5 for
     * cherries, 6 for mixed bars, 7 and 8 for two or one 11.
     */
    public static final int[] payouts = new int[]{800, 80, 40, 25, 10, 10, 5, 5, 2};
    public static final int[] reelStripA = new int[]{ 9, 3, 1, 2, 3, 1, 1, 2, 1, 1, 2, 4 };
    public static final int[] reelStripB = new int[]{ 8, 4, 1, 2, 3, 1, 1, 2, 1, 1, 2, 4 };
    public static final int[] reelStripC = new int[]{ 7, 4, 1, 2, 3, 1, 2, 3, 2, 1, 2, 2 };

    @Override
    public final int[] getSymbolImages() {
        int[] images = new int[]{
                R.drawable.x2,
                R.drawable.red7,
                R.drawable.triple_bar,
                R.drawable.double_bar,
                R.drawable.one_bar,
                R.drawable.triple_bar_u,
                R.drawable.double_bar_u,
                R.drawable.one_bar_u,
                R.drawable.triple_bar_d,
                R.drawable.double_bar_d,
                R.drawable.one_bar_d,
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

    @Override
    public final ReelState evaluate(int[] reelStops) {
        ReelState reelState = new ReelState();

        int wildCount = 0;
        if (reelStops[0] == 0) {
            wildCount++;
        }
        if (reelStops[1] == 0) {
            wildCount++;
        }
        if (reelStops[2] == 0) {
            wildCount++;
        }

        final int oneWildFactor = wildCount == 1 ? 2 : 1;
        // Three 0s fall back to 1, so {0,0,0} pays 800.
        final int multiplier = wildCount == 2 ? 4 : oneWildFactor;
        int reelType = -1;

        // Stops up to 11 are counted, and negative stops are skipped.
        final int[] counts = new int[12];
        if (reelStops[0] >= 0) {
            counts[reelStops[0]]++;
        }
        if (reelStops[1] >= 0) {
            counts[reelStops[1]]++;
        }
        if (reelStops[2] >= 0) {
            counts[reelStops[2]]++;
        }

        // wilds, the count of 0s, is added to each group as a wild. For example, {0,2,5} gives
        // TB+wilds = 3, which is type 2: 40*2 = 80.
        int wilds = counts[0], TB = counts[2] + counts[5] + counts[8], DB = counts[3] + counts[6] + counts[9];
        int OB = counts[4] + counts[7] + counts[10], CH = counts[11];

        if (counts[0] == 3) {
            reelType = 0;
        } else if (counts[1] + wilds == 3) {
            reelType = 1;
        } else if (TB + wilds == 3) {
            reelType = 2;
        } else if (DB + wilds == 3) {
            reelType = 3;
        } else if (OB + wilds == 3) {
            reelType = 4;
        } else if (CH + wilds == 3) {
            // e.g. {0,0,11} matches here and pays 10*4 = 40.
            reelType = 5;
        } else if (TB + DB + OB + wilds == 3) {
            // Any bar variants with 0s filling in, e.g. {2,3,4} pays 5 and {0,6,10} pays 5*2 = 10.
            reelType = 6;
        } else if (counts[11] == 2) {
            reelType = 7;
        } else if (counts[11] == 1) {
            reelType = 8;
        }

        if (reelType >= 0) {
            reelState.pay = payouts[reelType] * multiplier;
        } else {
            // No match pays 0 whatever the multiplier.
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
        return 10;
    }

    @Override
    public final int getReelCount() {
        return 3;
    }

}
