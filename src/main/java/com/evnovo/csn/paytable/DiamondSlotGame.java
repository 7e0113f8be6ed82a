/*
 * Three-reel game where index 0 is both the top symbol and a wild that boosts pay. evaluate counts
 * stops and picks one win type by a fixed priority. It then scales payouts by the number of 0s:
 * one or two 0s multiply by 2 per 0, and three add a flat 100. Strips and images feed the reel
 * display, and getPayTable exposes payouts.
 */
package com.evnovo.csn.paytable;

import com.evnovo.csn.R;
import com.evnovo.csn.ReelState;
import com.evnovo.csn.SlotEngine;

public final class DiamondSlotGame extends SlotEngine {

    /**
     * Indexed by win type: 0 to 5 for three of that symbol with 0s filling in, 6 for any bar mix,
     * 7 for two 5s, 8 for one 5.
     */
    public static final int[] payouts = new int[]{800, 80, 40, 25, 10, 10, 5, 5, 2};
    public static final int[] reelStripA = new int[]{2, 7, 8, 8, 8,  3, 24};
    public static final int[] reelStripB = new int[]{4, 6, 6, 6, 9, 5, 28};
    public static final int[] reelStripC = new int[]{4, 6, 6, 7, 9,  3, 29};

    @Override
    public final int[] getSymbolImages() {
        int[] images = new int[]{
                R.drawable.double_diamond,
                R.drawable.red_seven,
                R.drawable.triple_bar,
                R.drawable.double_bar,
                R.drawable.one_bar,
                R.drawable.cherry,
                R.drawable.blank,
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

    private static final int THREE_DIAMONDS = 0;
    private static final int THREE_SEVENS = 1;
    private static final int ANY_BAR = 6;
    private static final int TWO_CHERRIES = 7;
    private static final int ONE_CHERRY = 8;
    private static final int NO_WIN = -1;

    @Override
    public final ReelState evaluate(int[] reelStops) {
        ReelState reelState = new ReelState();

        // diamonds and wilds both count reels showing index 0, so they are always equal.
        // wilds is used in the matches below.
        int diamonds = 0;
        if (reelStops[0] == 0) {
            diamonds++;
        }
        if (reelStops[1] == 0) {
            diamonds++;
        }
        if (reelStops[2] == 0) {
            diamonds++;
        }

        int wilds = 0;
        if (reelStops[0] == 0) {
            wilds++;
        }
        if (reelStops[1] == 0) {
            wilds++;
        }
        if (reelStops[2] == 0) {
            wilds++;
        }

        // Stops index this array directly, so each must lie in 0 to 6.
        int[] types = new int[7];
        types[reelStops[0]]++;
        types[reelStops[1]]++;
        types[reelStops[2]]++;
        int reelType = NO_WIN;
        // Three 0s pay type 0 first. Otherwise each 0 acts as a wild, so {0,2,2} matches type 2.
        // Single-symbol triples are tested before the bar mix, which means {2,2,2} pays type 2,
        // not ANY_BAR.
        if (types[0] == 3) {
            reelType = THREE_DIAMONDS;
        } else if (types[1] + wilds == 3) {
            reelType = THREE_SEVENS;
        } else if (types[2] + wilds == 3) {
            reelType = 2;
        } else if (types[3] + wilds == 3) {
            reelType = 3;
        } else if (types[4] + wilds == 3) {
            reelType = 4;
        } else if (types[5] + wilds == 3) {
            reelType = 5;
        } else if (types[2] + types[3] + types[4] == 3) {
            reelType = ANY_BAR;
        } else if (types[2] + types[3] + types[4] + wilds == 3) {
            reelType = ANY_BAR;
        } else if ((reelStops[0] == 5 && reelStops[1] == 5) ||
                (reelStops[0] == 5 && reelStops[2] == 5) ||
                (reelStops[1] == 5 && reelStops[2] == 5)) {
            reelType = TWO_CHERRIES;
        } else if (reelStops[0] == 5 || reelStops[1] == 5 || reelStops[2] == 5) {
            reelType = ONE_CHERRY;
        }

        if (reelType >= 0) {
            // Examples: {0,2,2} pays 40*1*2 = 80, {0,0,2} pays 40*2*2 = 160, and {0,0,0} pays
            // 800+100 = 900.
            switch (diamonds) {
                case 2:
                case 1:
                    reelState.pay = payouts[reelType] * diamonds * 2;
                    break;
                case 3:
                    reelState.pay = payouts[reelType] + 100;
                    break;
                default:
                    reelState.pay = payouts[reelType];
                    break;
            }
        } else {
            // No match pays nothing even with 0s showing, e.g. {0,6,6}.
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
