package com.evnovo.csn.paytable;

import com.evnovo.csn.R;
import com.evnovo.csn.ReelState;
import com.evnovo.csn.SlotEngine;

public final class DiamondSlotGame extends SlotEngine {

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

    private static final int RED_7 = 0;
    private static final int _777 = 1;
    private static final int DUPLEX = 6;
    private static final int LEFT_PLUM = 7;
    private static final int ANY_PLUM = 8;
    private static final int NO_WIN = -1;

    @Override
    public final ReelState evaluate(int[] reelStops) {
        ReelState reelState = new ReelState();

        // multiplay and blueCount both count reels showing index 0, so they are always equal.
        // blueCount is used as wilds in the matches below.
        int multiplay = 0;
        if (reelStops[0] == 0) {
            multiplay++;
        }
        if (reelStops[1] == 0) {
            multiplay++;
        }
        if (reelStops[2] == 0) {
            multiplay++;
        }

        int blueCount = 0;
        if (reelStops[0] == 0) {
            blueCount++;
        }
        if (reelStops[1] == 0) {
            blueCount++;
        }
        if (reelStops[2] == 0) {
            blueCount++;
        }

        // A stop outside 0-6 throws ArrayIndexOutOfBoundsException.
        int[] types = new int[7];
        types[reelStops[0]]++;
        types[reelStops[1]]++;
        types[reelStops[2]]++;
        int reelType = NO_WIN;
        // Three 0s pay type 0 first. Otherwise each 0 acts as a wild, so {0,2,2} matches type 2.
        // Single-symbol triples are tested before the bar mix, which means {2,2,2} pays type 2,
        // not DUPLEX.
        if (types[0] == 3) {
            reelType = RED_7;
        } else if (types[1] + blueCount == 3) {
            reelType = _777;
        } else if (types[2] + blueCount == 3) {
            reelType = 2;
        } else if (types[3] + blueCount == 3) {
            reelType = 3;
        } else if (types[4] + blueCount == 3) {
            reelType = 4;
        } else if (types[5] + blueCount == 3) {
            reelType = 5;
        } else if (types[2] + types[3] + types[4] == 3) {
            reelType = DUPLEX; // any bar
        } else if (types[2] + types[3] + types[4] + blueCount == 3) {
            reelType = DUPLEX;
        } else if ((reelStops[0] == 5 && reelStops[1] == 5) ||
                (reelStops[0] == 5 && reelStops[2] == 5) ||
                (reelStops[1] == 5 && reelStops[2] == 5)) {
            reelType = LEFT_PLUM;
        } else if (reelStops[0] == 5 || reelStops[1] == 5 || reelStops[2] == 5) {
            reelType = ANY_PLUM;
        }

        if (reelType >= 0) {
            // One or two 0s multiply by 2 or 4. For example, {0,3,3} pays 25*1*2 = 50 and {0,0,3}
            // pays 25*2*2 = 100.
            switch (multiplay) {
                case 2:
                case 1:
                    reelState.pay = payouts[reelType] * multiplay * 2;
                    break;
                // Three 0s add 100 instead of multiplying, so 800 + 100 = 900.
                case 3:
                    reelState.pay = payouts[reelType] + 100;
                    break;
                default:
                    reelState.pay = payouts[reelType];
                    break;
            }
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
        return 10;
    }

    @Override
    public final int getReelCount() {
        return 3;
    }

}
