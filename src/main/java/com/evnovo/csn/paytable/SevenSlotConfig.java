/*
 * Runs a three-reel sevens game with red, white and blue sevens at indices 0 to 2, triple, double
 * and single bars at 3 to 5, and blank at 6, in the drawable order of getSymbolImages.
 * getReelSymbols gives one weight table per reel. evaluate scores a line against a fixed list of
 * patterns in priority order and stores the prize as pay in a ReelState. Prizes are literals in
 * evaluate, so getPayTable and getLines both return null.
 */
package com.evnovo.csn.paytable;

import com.evnovo.csn.R;
import com.evnovo.csn.ReelState;
import com.evnovo.csn.SlotEngine;

/**
 * Seven slot config
 */
public final class SevenSlotConfig extends SlotEngine {

    /**
     * Each stop table holds 64 entries drawn from symbol indices 0 to 6, with blank the most
     * common. The red seven appears once here and in stopsTertiary, and three times in
     * stopsSecondary.
     */
    public static final int[] stopsPrimary = new int[]{
            4, 4, 4, 6, 6, 3, 3, 6, 6, 6,
            1, 1, 1, 1, 1, 1, 6, 6, 6, 5,
            5, 5, 6, 6, 6, 2, 2, 2, 2, 2,
            2, 6, 6, 6,
            4, 4, 6, 6, 3, 6, 6, 6, 6, 6,
            0, 6, 6, 6, 6, 6, 3, 3, 3, 6, 6,
            4, 4, 6, 6, 5, 5, 5, 6, 6};

    public static final int[] stopsSecondary = new int[]{
            4, 4, 6, 6, 3, 3, 6, 6, 6, 1,
            6, 6, 6, 5, 5, 5, 5, 6, 6, 6,
            2, 2, 2, 2, 2, 2, 2, 6, 6, 6,
            4, 4, 6, 6, 3, 3, 6, 6, 6, 6, 6,
            0, 0, 0, 6, 6, 6, 6, 6, 3, 3, 3, 6, 6,
            4, 4, 6, 6, 5, 5, 5, 5, 6, 6};

    public static final int[] stopsTertiary = new int[]{
            4, 4, 4, 6, 6, 3, 6, 6, 6, 1,
            1, 1, 1, 1, 1, 1, 6, 6, 6, 5,
            5, 5, 5, 5, 6, 6, 6, 2, 6, 6,
            6, 4, 4, 4, 6, 6, 3, 6, 6, 6, 6,
            6, 0, 6, 6, 6, 6, 6, 3, 3, 3, 6, 6,
            4, 4, 4, 6, 6, 5, 5, 5, 5, 6, 6};

    /**
     * All three weight tables sum to 64 and give blank 32 of that, half the total. They differ
     * only in how the other 32 are split among the sevens and bars.
     */
    public static final int[] bonusWeights = new int[]{1, 6, 6, 6, 7, 6, 32};
    public static final int[] moderateWeights = new int[]{3, 1, 7, 7, 6, 8, 32};
    public static final int[] tightWeights = new int[]{1, 7, 1, 5, 9, 9, 32};

    // separate copies of the reel stop tables
    public static final int[][] stopsByReel = new int[][]{stopsPrimary.clone(), stopsSecondary.clone(), stopsTertiary.clone()};

    @Override
    public final int[] getSymbolImages() {
        return new int[]{R.drawable.red7, R.drawable.white7, R.drawable.blue7, R.drawable.triple_bar, R.drawable.double_bar, R.drawable.one_bar, R.drawable.blank};
    }

    @Override
    public final int[] getReelSymbols(int reelIndex) {
        // Returns the weight tables, not the stop tables, and an index outside 0 to 2 gives null.
        switch (reelIndex) {
            case 0:
                return bonusWeights;
            case 1:
                return moderateWeights;
            case 2:
                return tightWeights;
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
        // The checks run top to bottom and the first match sets free, so broader patterns further
        // down never override: {0,1,2} pays 2400, although it also fits the any-seven rule and the
        // 20 rule.
        if (symbols[0] == 0 && symbols[1] == 1 && symbols[2] == 2) { // red seven, white seven, blue seven
            free = 2400;
        } else if (symbols[0] == 0 && symbols[1] == 0 && symbols[2] == 0) { // 3 red seven
            free = 1199;
        } else if (symbols[0] == 1 && symbols[1] == 1 && symbols[2] == 1) { // 3 white seven
            free = 200;
        } else if (symbols[0] == 2 && symbols[1] == 2 && symbols[2] == 2) { // 3 blue seven
            free = 150;
        } else if ((symbols[0] == 0 || symbols[0] == 1 || symbols[0] == 2) &&
                (symbols[1] == 0 || symbols[1] == 1 || symbols[1] == 2) &&
                (symbols[2] == 0 || symbols[2] == 1 || symbols[2] == 2)) { // any seven
            free = 80;
        } else if (symbols[0] == 5 && symbols[1] == 4 && symbols[2] == 3) { // one bar, double bar, triple bar
            free = 50;
        } else if (symbols[0] == 3 && symbols[1] == 3 && symbols[2] == 3) { // 3 triple bar
            free = 40;
        } else if (symbols[0] == 4 && symbols[1] == 4 && symbols[2] == 4) { // 3 double bar
            free = 25;
        } else if ((symbols[0] == 5 || symbols[0] == 0) && // one bar or red seven
                (symbols[1] == 4 || symbols[1] == 1) && // double bar or white seven
                (symbols[2] == 3 || symbols[2] == 2)) { // triple bar or blue seven
            free = 20;
        } else if (symbols[0] == 5 && symbols[1] == 5 && symbols[2] == 5) { // 3 one bar
            free = 10;
        } else if ((symbols[0] == 5 || symbols[0] == 4 || symbols[0] == 3) &&
                (symbols[1] == 5 || symbols[1] == 4 || symbols[1] == 3) &&
                (symbols[2] == 5 || symbols[2] == 4 || symbols[2] == 3)) { // any bar
            free = 5;
        } else if ((symbols[0] == 0 || symbols[0] == 5) && // red seven or one bar
                (symbols[1] == 0 || symbols[1] == 5) &&
                (symbols[2] == 0 || symbols[2] == 5)) { // any mix of red seven and one bar
            free = 2;
        } else if ((symbols[0] == 1 || symbols[0] == 4) && // white seven or double bar
                (symbols[1] == 1 || symbols[1] == 4) &&
                (symbols[2] == 1 || symbols[2] == 4)) { // any mix of white seven and double bar
            free = 2;
        } else if ((symbols[0] == 2 || symbols[0] == 3) && // blue seven or triple bar
                (symbols[1] == 2 || symbols[1] == 3) &&
                (symbols[2] == 2 || symbols[2] == 3)) { // any mix of blue seven and triple bar
            free = 2;
        } else if (symbols[0] == 6 && symbols[1] == 6 && symbols[2] == 6) { // 3 Blank
            free = 1;
        }
        // Any combination not listed, such as {6,6,0}, leaves free at 0.
        ReelState reelState = new ReelState();
        reelState.pay = free;
        return reelState;
    }

    @Override
    public final Object getPayTable() {
        return null;
    }

    @Override
    public final Object getLines() {
        return null;
    }
}
