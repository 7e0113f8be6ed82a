/*
 * Describes a three-reel machine where symbol 0, the triple diamond, stands in for other symbols
 * and multiplies the pay. evaluate counts the diamonds and tallies every symbol, then picks a
 * payouts index by a fixed order of checks. For most indices it then scales the base pay by the
 * number of diamonds. Only pay is set on the returned ReelState.
 */
package com.evnovo.csn.paytable;

import com.evnovo.csn.R;
import com.evnovo.csn.ReelState;
import com.evnovo.csn.SlotEngine;

/**
 * Three reel machine, the triple diamond is wild and multiplies the pay
 */
public final class ThreeReelDiamondConfig extends SlotEngine {

    /**
     * Indices 6 and 7 always pay their listed amount, while evaluate scales the rest by diamond
     * count.
     */
    public final static int[] payouts = {
            800, // 3 x triple diamond
            100, // 3 x red7
             40, // 3 x triple bar
             20, // 3 x double bar
             10, // 3 x single bar
             10, // 3 of a kind with diamonds as wild
              5, // any 3 bars
              2, // any diamond
    };

    public final static int[] reelStrip0 = { 3, 5, 6, 6, 7, 15, };

    public final static int[] reelStrip1 = { 2, 5, 5, 5, 8, 17, };

    public final static int[] reelStrip2 = { 1, 4, 4, 5, 7, 21, };

    @Override
    public int[] getSymbolImages() {
        return new int[] {
                R.drawable.triple_diamond,  // 0
                R.drawable.red_seven,       // 1
                R.drawable.triple_bar,      // 2
                R.drawable.double_bar,      // 3
                R.drawable.one_bar,         // 4
                R.drawable.blank,           // 5
        };
    }

    @Override
    public int[] getReelSymbols(final int reel) {
        // Reel 0 reads reelStrip2 and reel 2 reads reelStrip0.
        switch (reel) {
            case 0:
                return reelStrip2;

            case 1:
                return reelStrip1;

            case 2:
                return reelStrip0;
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
        int best = 0;
        // blank and blankLong both count the reels showing diamond 0. blank sets the multiplier
        // and blankLong the wild match.
        int blank = 0;
        ReelState state = new ReelState();

        if (reels[0] == 0) {
            blank += 1;
        }
        if (reels[1] == 0) {
            blank += 1;
        }
        if (reels[2] == 0) {
            blank += 1;
        }

        int blankLong = 0;

        if (reels[0] == 0) {
            blankLong += 1;
        }
        if (reels[1] == 0) {
            blankLong += 1;
        }
        if (reels[2] == 0) {
            blankLong += 1;
        }

        // Reel values index this tally directly, so each must be from 0 to 6.
        int[] stops = new int[7];
        stops[reels[0]] += 1;
        stops[reels[1]] += 1;
        stops[reels[2]] += 1;

        // Three of a kind is tested first, so three diamonds take index 0.
        if (stops[0x00] == 3) { best = 0; }
        else if (stops[0x01] == 3) { best = 1; }
        else if (stops[0x02] == 3) { best = 2; }
        else if (stops[0x03] == 3) { best = 3; }
        else if (stops[0x04] == 3) { best = 4; }
        else if (stops[0x02] + stops[0x03] + stops[0x04] == 3) { best = 6; }
        else if (
                stops[0x01] + blankLong == 3 ||
                stops[0x02] + blankLong == 3 ||
                stops[0x03] + blankLong == 3 ||
                stops[0x04] + blankLong == 3
            ) {
            // With diamond, red7, red7, stops[1] is 2 and blankLong is 1, so best is 5.
            best = 5; }
        else if (reels[0] == 0 || reels[1] == 0 || reels[2] == 0) {
            // Two diamonds with a blank also land here, because blank symbol 5 is not among the
            // kinds matched with diamonds.
            best = 7;
        }
        else {
            best = -1;
        }

        // One diamond triples the base and two multiply it by 9, while three add 100 instead. So
        // diamond, red7, red7 pays 10 * 3 = 30, and three diamonds pay 800 + 100 = 900.
        state.pay = best >= 0 ? (best != 6 && best != 7 && best != 8 ? blank == 1 ? payouts[best] * 3 : blank == 2 ? payouts[best] * 9 : blank == 3 ? payouts[best] + 100 : payouts[best] : payouts[best]) : 0;
        return state;
    }

    @Override
    public int getReelCount() {
        return 3;
    }

}
