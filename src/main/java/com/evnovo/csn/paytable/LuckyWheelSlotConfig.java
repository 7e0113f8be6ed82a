/*
 * Runs a three-reel game with wild at index 0, cherry at 5, spin at 6 and blank at 7, in the
 * drawable order of getSymbolImages. getReelSymbols gives each reel its own weight table. evaluate
 * finds the first matching pattern, scales its payouts entry by the number of wilds and returns
 * the result as pay in a ReelState.
 */
package com.evnovo.csn.paytable;

import com.evnovo.csn.R;
import com.evnovo.csn.ReelState;
import com.evnovo.csn.SlotEngine;

/**
 * Lucky Wheel Slot config
 */
public final class LuckyWheelSlotConfig extends SlotEngine {

    public static final int[] payouts = {800, 80, 40, 25, 10, 10, 5, 5, 2};

    /**
     * Index 6, the spin drawable, has weight 0 in narrowWeights and mediumWeights, which serve
     * reels 0 and 1, so only wideWeights on reel 2 gives it a nonzero entry.
     */
    public static final int[] wideWeights = {4, 5, 6, 6, 5, 5, 2, 31};
    public static final int[] mediumWeights = {3, 5, 5, 5, 10, 5, 0, 31};
    public static final int[] narrowWeights = {2, 4, 4, 5, 7, 2, 0, 40};

    @Override
    public final int[] getSymbolImages() {
        return new int[]{R.drawable.lucky_wheel, R.drawable.red_seven, R.drawable.triple_bar, R.drawable.double_bar, R.drawable.one_bar, R.drawable.cherry, R.drawable.spin, R.drawable.blank};
    }

    @Override
    public final int[] getReelSymbols(int reelIndex) {
        switch (reelIndex) {
            case 0:
                return narrowWeights;
            case 1:
                return mediumWeights;
            case 2:
                return wideWeights;
        }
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

    @Override
    public final ReelState evaluate(int[] symbols) {
        int free = 0;
        int winIndex = -1;
        int wildCount = 0;
        for (int reel = 0; reel < 3; reel++) {
            if (symbols[reel] == 0) wildCount++;
        }

        // how often each symbol appears on the three reels
        int[] maxRepeat = new int[8];
        int matchedWildCount = 0;
        for (int reel = 0; reel < 3; reel++) {
            maxRepeat[symbols[reel]]++;
            if (symbols[reel] == 0) matchedWildCount++;
        }

        // The first match wins, and wilds fill in only for indices 1 to 5. Symbols 6 and 7 are
        // never tested, so {0,0,6} and {0,0,7} match nothing and pay 0.
        if (maxRepeat[0] == 3) {
            winIndex = 0; // 3xWild
        } else if (maxRepeat[1] + matchedWildCount == 3) {
            winIndex = 1; // 3x7
        } else if (maxRepeat[2] + matchedWildCount == 3) {
            winIndex = 2; // 3xBarx3
        } else if (maxRepeat[3] + matchedWildCount == 3) {
            winIndex = 3; // 3xBarx2
        } else if (maxRepeat[4] + matchedWildCount == 3) {
            winIndex = 4; // 3xBar
        } else if (maxRepeat[5] + matchedWildCount == 3) {
            winIndex = 5; // 3xCherry
        } else if (maxRepeat[2] + maxRepeat[3] + maxRepeat[4] == 3) {
            winIndex = 6; // any mix of bars
        } else if ((symbols[0] == 5 && symbols[1] == 5) || (symbols[0] == 5 && symbols[2] == 5) || (symbols[1] == 5 && symbols[2] == 5)) {
            winIndex = 7; // 2xCherry
        } else if (symbols[0] == 5 || symbols[1] == 5 || symbols[2] == 5) {
            winIndex = 8; // 1xCherry
        }

        // One or two wilds multiply by twice the wild count: {0,1,1} pays 1 * 80 * 2 = 160 and
        // {0,0,4} pays 2 * 10 * 2 = 40. Three wilds add 100 instead, giving 900.
        if (winIndex >= 0) {//it is a win, scale the prize by the count of wild symbols
            if (wildCount == 1 || wildCount == 2) {
                free = wildCount * payouts[winIndex] * 2;
            } else if (wildCount == 3) {
                free = payouts[winIndex] + 100;
            } else {
                free = payouts[winIndex];
            }
        }

        ReelState reelState = new ReelState();
        reelState.pay = free;
        return reelState;
    }

    @Override
    public final Object getPayTable() {
        // Returns the shared static array, so writes through it change what evaluate pays.
        return payouts;
    }

    @Override
    public final Object getLines() {
        return null;
    }
}
