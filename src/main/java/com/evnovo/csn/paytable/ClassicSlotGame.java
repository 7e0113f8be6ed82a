/*
 * Three-reel classic game rules: three fixed strips, seven symbol images, and an evaluate that
 * turns three reel stops into a pay from the nine-entry payouts table. evaluate counts stops by
 * index and pays a non-blank triple first. Otherwise it tests, in order, equal first two stops
 * with a 4 on the third, an all-from-2, 3 and 5 mix, and a lone third-reel 4. getPayTable hands
 * payouts out for display, and getLines returns null.
 */
package com.evnovo.csn.paytable;

import com.evnovo.csn.R;
import com.evnovo.csn.ReelState;
import com.evnovo.csn.SlotEngine;

public final class ClassicSlotGame extends SlotEngine {

    /**
     * Indexed by win type: 0 to 5 for three of that symbol, 6 for equal first two plus a 4, 7 for
     * the 2, 3 and 5 mix, 8 for the lone 4.
     */
    public static final int[] payouts = new int[]{800, 100, 50, 25, 20, 10, 5, 3, 2};
    public static final int[] reelStripA = new int[]{ 2, 3, 12, 8, 2, 5, 10 };
    public static final int[] reelStripB = new int[]{ 2, 2, 2, 9, 13, 7, 7 };
    public static final int[] reelStripC = new int[]{ 3, 12, 4, 2, 6, 7, 8 };

    @Override
    public final int[] getSymbolImages() {
        int[] images = new int[]{
                R.drawable.cherry,
                R.drawable.red_seven,
                R.drawable.triple_bar,
                R.drawable.double_bar,
                R.drawable.bell,
                R.drawable.one_bar,
                R.drawable.blank,
        };
        return images;
    }

    @Override
    public final int[] getReelSymbols(int reel) {
        // Reels outside 0 to 2 return null.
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

    private static final int TRIPLE_CHERRY = 6;
    private static final int ANY_BAR = 7;
    private static final int ONE_CHERRY = 8;
    private static final int NO_WIN = -1;

    @Override
    public final ReelState evaluate(int[] reelStops) {
        ReelState reelState = new ReelState();
        int reelType = NO_WIN;
        // Each stop indexes this array, so every stop must lie in 0 to 6.
        int[] types = new int[7];
        types[reelStops[0]]++;
        types[reelStops[1]]++;
        types[reelStops[2]]++;
        int triple = -1;
        for (int i = 0; i < 7; i++) {
            if (i == 6) {
                continue; // skip blanks
            }
            // A triple of 0 to 5 pays payouts at the same index, e.g. {1,1,1} pays 100.
            if (types[i] == 3) {
                triple = i;
                break;
            }
        }

        boolean anyWin = true;
        if (triple >= 0) {
            reelType = triple;
        } else {
            anyWin = false;
        }

        if (anyWin) {
            reelState.pay = payouts[reelType];
        } else {
            // Any pair on the first two reels with 4 on the third, e.g. {2,2,4}, pays payouts[6] =
            // 5.
            if (reelStops[0] == reelStops[1] && reelStops[2] == 4) {
                reelType = TRIPLE_CHERRY;
                reelState.pay = payouts[reelType];
            } else if (types[2] + types[3] + types[5] == 3) {
                reelType = ANY_BAR;
                reelState.pay = payouts[reelType];
            } else {
                // Otherwise a third reel of 4 with different first two pays payouts[8] = 2. Any
                // other result leaves pay at ReelState's default.
                if ((reelStops[0] != reelStops[1]) && reelStops[2] == 4) {
                    reelType = ONE_CHERRY;
                    reelState.pay = payouts[reelType];
                }
            }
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
