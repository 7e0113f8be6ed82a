package com.evnovo.csn.paytable;

import com.evnovo.csn.R;
import com.evnovo.csn.ReelState;
import com.evnovo.csn.SlotEngine;

/**
 * Fruit themed three reel machine
 */
public final class ThreeReelFruitConfig extends SlotEngine {

    /**
     * Entries 0 to 5 are looked up by symbol number, so their order must follow getSymbolImages.
     */
    public final static int[] payouts = {
            500, // 3 x red7
            100, // 3 x bar
             50, // 3 x bell, or 2 x bell with bar on the third reel
             20, // same for plum
             12, // same for orange

             10, // same for cherry
              5, // cherry on the first two reels
              2, // cherry on the first reel
    };

    public final static int[] reelStrip0 = { 2, 3, 12, 8, 2, 5, };

    public final static int[] reelStrip1 = { 3, 11, 4, 2, 6, 6, };

    public final static int[] reelStrip2 = { 1, 1, 1, 9, 14, 6, };

    @Override
    public int[] getSymbolImages() {
        return new int[] {
                R.drawable.red_seven,       // 0
                R.drawable.one_bar_v2,      // 1
                R.drawable.bell,            // 2
                R.drawable.plum,            // 3
                R.drawable.orange,          // 4
                R.drawable.cherry,          // 5
                R.drawable.blank,           // 6
        };
    }

    @Override
    public int[] getReelSymbols(final int reel) {
        switch (reel) {
            case 0:
                return reelStrip0;

            case 1:
                return reelStrip1;

            case 2:
                return reelStrip2;
        }
        return null;
    }

    @Override
    public int getLineCount() {
        return 10;
    }

    @Override
    public Object getPayTable() {
        return payouts;
    }

    @Override
    public Object getLines() {
        return null;
    }

    @Override
    public ReelState evaluate(final int[] reels) {
        int best = 7;

        // Reel values must be below 7 to index these counts.
        int[] counts = new int[7];

        counts[reels[0]] += 1;
        counts[reels[1]] += 1;
        counts[reels[2]] += 1;

        int match = -1;
        for (int i=0; i<7; i++) {
            if (i == 6) { // blank never pays
                continue;
            }
            // Red seven and bar need all three reels. Other symbols also win as a pair with a bar
            // (symbol 1) on the third reel, so bell, bell, bar pays 50.
            if (
                    counts[i] == 3 ||
                    (i != 0 && i != 1 &&
                    counts[i] == 2 &&
                    reels[2] == 1)
                    ) {
                match = i;
                break;
            }
        }

        // Without a match, cherries on the first two reels pay 5. A cherry only on the first reel
        // keeps the initial best of 7 and pays 2, and anything else pays nothing.
        if (match < 0) {
            if (reels[0] == 5 && reels[1] == 5) {
                best = 6;
            } else if (reels[0] != 5) {
                best = match;
            }
        } else {
            best = match;
        }
        ReelState state = new ReelState();
        if (best >= 0) {
            state.pay = payouts[best];
        }
        return state;
    }

    @Override
    public int getReelCount() {
        return 3;
    }

}
