/*
 * Describes a three-reel machine whose symbols 0 to 3 (x5, x4, x3, x2) pay on their own and in x2
 * patterns. evaluate tallies how often each symbol shows, then works through a fixed order of
 * checks, and the first match sets best, an index into payouts. A later check can never outrank an
 * earlier one, even when it would pay more. Only pay is set on the returned ReelState.
 */
package com.evnovo.csn.paytable;

import com.evnovo.csn.R;
import com.evnovo.csn.ReelState;
import com.evnovo.csn.SlotEngine;

/**
 * Three reel machine with x2 to x5 symbols
 */
public final class ThreeReelClassicConfig extends SlotEngine {

    /**
     * Entries are looked up by position, not by size of pay, and index 14 serves both any three
     * bars and a single x5.
     */
    public final static int[] payouts = {
             3000, // x2 x5 x2
             2000, // x2 x4 x2
             1500, // x2 x3 x2
             1000, // x2 x2 x2

              50, // 3 x red7
              40, // 3 x blue7 bar
              30, // 3 x triple bar
              25, // 3 of red7 / blue7

              20, // 2 of x2 / x5
              20, // 3 x double bar
              16, // 2 of x2 / x4
              12, // 2 of x2 / x3
              10, // 3 x single bar
               8, // 2 x x2
               5, // any 3 bars, or one x5
               4, // one x4
               3, // one x3
               2, // one x2
    };

    public final static int[] reelStrip0 = { 0, 0, 0, 3, 6, 7, 8, 0, 9, 10, };

    public final static int[] reelStrip1 = { 4, 5, 6, 1, 5, 5, 2, 11, 2, 2, };

    public final static int[] reelStrip2 = { 0, 0, 0, 3, 6, 7, 8, 0, 9, 10, };

    @Override
    public int[] getSymbolImages() {
        return new int[] {
            R.drawable.x5,              // 0
            R.drawable.x4,              // 1
            R.drawable.x3,              // 2
            R.drawable.x2,              // 3
            R.drawable.red_seven,       // 4
            R.drawable.blue7bar,        // 5
            R.drawable.triple_bar,      // 6
            R.drawable.blue7,           // 7
            R.drawable.double_bar,      // 8
            R.drawable.one_bar,         // 9
            R.drawable.blank,           // 10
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
        // Reels beyond 2 get null.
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
        // There are no line layouts, since evaluate scores only the three symbols passed in.
        return null;
    }

    @Override
    public ReelState evaluate(final int[] reels) {
        ReelState state = new ReelState();

        // Starting at 4 pays three red sevens, because the block below runs only when red seven
        // does not fill all three reels.
        int best = 4;
        // stops[s] counts the reels showing symbol s. Negative reel values are left out of the
        // tally.
        int[] stops = new int[10];

        if (reels[0] >= 0) {
            stops[reels[0]] += 1;
        }
        if (reels[1] >= 0) {
            stops[reels[1]] += 1;
        }
        if (reels[2] >= 0) {
            stops[reels[2]] += 1;
        }

        if (stops[0x4] != 3) {
            if (stops[0x6] == 3) { best = 6; }
            else if (stops[0x8] == 3) { best = 9; }
            else if (stops[0x9] == 3) { best = 12; }
            else if (stops[0x5] == 3) { best = 5; }
            else if (stops[0x6] + stops[0x8] + stops[0x9] == 3) { best = 14; }
            else {
                // A value of -1 means nothing has matched yet, and each later tier runs only while
                // best stays negative.
                best = -1;
                if ((reels[0] >= 0 && reels[1] >= 0 && reels[2] >= 0)) {
                    // Here reel order matters: x2 on both outer reels with x5, x4, x3 or x2 in the
                    // middle. These patterns are tried only when no reel is negative.
                    if (reels[0] == 0x3 && reels[1] == 0x0 && reels[2] == 0x3) {
                        best = 0;
                    }
                    else if (reels[0] == 0x3 && reels[1] == 0x1 && reels[2] == 0x3) {
                        best = 1;
                    }
                    else if (reels[0] == 0x3 && reels[1] == 0x2 && reels[2] == 0x3) {
                        best = 2;
                    }
                    else if (reels[0] == 0x3 && reels[1] == 0x3 && reels[2] == 0x3) {
                        best = 3;
                    }
                }
                if (best < 0) {
                    // These checks ignore position. So x2, x2, x5 is caught by stops[3] == 2 and
                    // pays 8, not 20. For x5, x2, one bar nothing earlier matches, and stops[3] +
                    // stops[0] == 2 gives best 8, which pays 20.
                    if (stops[0x04] + stops[0x07] == 3) { best = 7; }
                    else if (stops[0x03] == 2) { best = 13; }
                    else if (stops[0x03] + stops[0x00] == 2) { best = 8; }
                    else if (stops[0x03] + stops[0x01] == 2) { best = 10; }
                    else if (stops[0x03] + stops[0x02] == 2) { best = 11; }

                    if (best < 0) {
                        // Single multipliers are tried from x5 downward, so the largest one
                        // present decides the pay.
                        if (stops[0x00] == 1) { best = 14; }
                        else if (stops[0x01] == 1) { best = 15; }
                        else if (stops[0x02] == 1) { best = 16; }
                        else if (stops[0x03] == 1) { best = 17; }
                    }
                }
            }
        }

        // When nothing matches, best stays -1 and the pay is 0.
        state.pay = best >= 0 ? payouts[best] : 0;
        return state;
    }

    @Override
    public int getReelCount() {
        return 3;
    }

}
