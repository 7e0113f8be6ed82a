/*
 * Runs a three-reel game whose symbol indices 0 to 7 follow the drawable order of getSymbolImages,
 * with 0 acting as wild and 6 as cherry. getReelSymbols gives each reel its own weight table.
 * evaluate turns the three symbols of a line into a ReelState whose pay is a payouts entry,
 * multiplied by 5 for one wild and by 25 for two.
 */
package com.evnovo.csn.paytable;

import com.evnovo.csn.R;
import com.evnovo.csn.ReelState;
import com.evnovo.csn.SlotEngine;

/**
 * Classic Slot config
 */
public final class ClassicSlotConfig extends SlotEngine {

    /**
     * Indexed by the winIndex chosen in evaluate: 0 is three wilds, 1 to 7 are three of a kind
     * with wilds filling in, 8 is a mix of sevens, 9 is two cherries and 10 is one cherry.
     */
    public static final int[] payouts = {2000, 60, 50, 30, 20, 10, 10, 5, 40, 5, 2}; // last item = one cherry

    /**
     * Reel 0 uses narrowWeights, reel 1 mediumWeights and reel 2 wideWeights. Each has eight
     * entries, as many as the drawables from getSymbolImages.
     */
    public static final int[] wideWeights = {4, 5, 6, 6, 5, 5, 2, 15};
    /**
     * The totals are 48 for wideWeights, 51 here and 45 for narrowWeights, and in each table the
     * blank at index 7 has the largest entry, 15.
     */
    public static final int[] mediumWeights = {3, 5, 5, 5, 6, 10, 2, 15};
    public static final int[] narrowWeights = {2, 4, 4, 5, 6, 7, 2, 15};

    @Override
    public final int[] getSymbolImages() {
        return new int[]{R.drawable.five_times_pay_256, R.drawable.seven_red_v1, R.drawable.one_bar_seven_v1, R.drawable.triple_bar_v1, R.drawable.double_bar_v1, R.drawable.one_bar_v1, R.drawable.cherry, R.drawable.blank};
    }

    @Override
    public final int[] getReelSymbols(int reelIndex) {
        // Any index other than 0, 1 or 2 falls through to null.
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
        int wildCount = 0;
        for (int reel = 0; reel < 3; reel++) {
            if (symbols[reel] == 0) wildCount++;
        }

        // how often each symbol appears on the three reels
        int[] maxRepeat = new int[9];
        // This ends equal to wildCount, because both count the zeros among the three symbols.
        int matchedWildCount = 0;
        for (int reel = 0; reel < 3; reel++) {
            maxRepeat[symbols[reel]]++;
            if (symbols[reel] == 0) matchedWildCount++;
        }

        int winIndex = -1;
        // The checks run in order and the first match wins, so two wilds stand in for whichever
        // symbol is tested first: {0,0,6} fails indices 1 to 5 and lands on 6, three cherries. The
        // index 8 and cherry checks ignore wilds.
        if (maxRepeat[0] == 3) {
            winIndex = 0; // 3xWild
        } else if (maxRepeat[1] + matchedWildCount == 3) {
            winIndex = 1; // 3x7
        } else if (maxRepeat[2] + matchedWildCount == 3) {
            winIndex = 2; // 3xBarSeven
        } else if (maxRepeat[3] + matchedWildCount == 3) {
            winIndex = 3; // 3xBarx3
        } else if (maxRepeat[4] + matchedWildCount == 3) {
            winIndex = 4; // 3xBarx2
        } else if (maxRepeat[5] + matchedWildCount == 3) {
            winIndex = 5; // 3xBar
        } else if (maxRepeat[6] + matchedWildCount == 3) {
            winIndex = 6; // 3xCherry
        } else if (maxRepeat[7] + matchedWildCount == 3) {
            winIndex = 7; // 3xEmpty
        } else if (maxRepeat[1] + maxRepeat[2] == 3) {
            winIndex = 8; // any mix of 7 and BarSeven
        } else if ((symbols[0] == 6 && symbols[1] == 6) || (symbols[0] == 6 && symbols[2] == 6) || (symbols[1] == 6 && symbols[2] == 6)) {
            winIndex = 9; // 2xCherry
        } else if (symbols[0] == 6 || symbols[1] == 6 || symbols[2] == 6) {
            winIndex = 10; // 1xCherry
        }

        // Three wilds fall into the last branch, so 3xWild pays 2000 unscaled. For example,
        // {0,1,1} gives winIndex 1 and 60 * 5 = 300, and {0,0,7} gives winIndex 7 and 5 * 25 =
        // 125.
        if (winIndex >= 0) {//it is a win, scale the prize by the count of wild symbols
            if (wildCount == 1) {
                free = payouts[winIndex] * 5;
            } else if (wildCount == 2) {
                free = payouts[winIndex] * 25;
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
        // Returns the shared static array, so a caller that writes into it changes what evaluate
        // pays.
        return payouts;
    }

    @Override
    public final Object getLines() {
        return null;
    }
}
