/*
 * Runs a three-reel fruit game with seven symbols, where index 1 is cherry and 6 is blank, in the
 * drawable order of getSymbolImages. getReelSymbols gives one weight table per reel, and evaluate
 * maps the three symbols of a line to a payouts entry in a ReelState.
 */
package com.evnovo.csn.paytable;

import com.evnovo.csn.R;
import com.evnovo.csn.ReelState;
import com.evnovo.csn.SlotEngine;

/**
 * Fruit Slot config
 */
public final class FruitSlotConfig extends SlotEngine {

    public static final int[] payouts = {5000, 1000, 200, 100, 50, 25, 10, 2};

    /**
     * Reel 0 uses wideWeights, reel 1 mediumWeights and reel 2 narrowWeights. Each has seven
     * entries, one per drawable from getSymbolImages.
     */
    public static final int[] wideWeights = {4, 5, 6, 6, 7, 8, 28};
    /**
     * Each table sums to 64, and the blank at index 6 has the largest entry, rising from 28 on
     * reel 0 to 42 on reel 2.
     */
    public static final int[] mediumWeights = {3, 4, 4, 5, 5, 6, 37};
    public static final int[] narrowWeights = {1, 2, 3, 4, 6, 6, 42};

    /**
     * 10 lines,
     * 3 reels,
     * 7 different symbols,
     * 1 empty place symbol (Blank)
     */
    @Override
    public final int[] getSymbolImages() {
        return new int[]{R.drawable.one_bar_v3, R.drawable.cherry, R.drawable.plum, R.drawable.wattermelon, R.drawable.orange, R.drawable.lemon, R.drawable.blank};
    }

    @Override
    public final int[] getReelSymbols(int reelIndex) {
        switch (reelIndex) {
            case 0:
                return wideWeights;
            case 1:
                return mediumWeights;
            case 2:
                return narrowWeights;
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
        int winIndex = -1;
        // Three alike use the symbol index itself as winIndex, so {2,2,2} pays 200 and three
        // cherries pay 1000. Three blanks are excluded because index 6 is the two-cherry prize.
        if ((symbols[0] == symbols[1]) && (symbols[1] == symbols[2]) && symbols[0] != 6) {
            winIndex = symbols[0]; // 3xSameSymbol
        } else if ((symbols[0] == 1 && symbols[1] == 1) || (symbols[0] == 1 && symbols[2] == 1) || (symbols[1] == 1 && symbols[2] == 1)) {
            winIndex = 6; // 2xCherry
        } else if (symbols[0] == 1 || symbols[1] == 1 || symbols[2] == 1) {
            winIndex = 7; // 1xCherry
        }

        ReelState reelState = new ReelState();
        // With no win, pay stays as a new ReelState sets it.
        if (winIndex >= 0) {//it is a win
            reelState.pay = payouts[winIndex];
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
}
