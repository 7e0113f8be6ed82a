/*
 * Describes a five-reel, ten-line machine for SlotEngine by supplying symbol images, reel strips,
 * the pay table and line layouts, and by scoring one line of stopped symbols. evaluate finds the
 * left-to-right run, where symbol 0 stands in for any symbol, and prices it from payTable. It then
 * prices the leading wilds on their own and keeps the larger of the two. A negative price switches
 * the result from hold to nudge.
 */
package com.evnovo.csn.paytable;

import com.evnovo.csn.R;
import com.evnovo.csn.ReelState;
import com.evnovo.csn.SlotEngine;

import java.util.Arrays;

/**
 * Five reel line machine, symbol 0 is wild
 */
public final class FiveReelConfig extends SlotEngine {

    /**
     * The row is the symbol number and the column is the run length minus one, so payTable[3][2]
     * is the pay for three of symbol 3. Row 0 also prices runs made only of leading wilds.
     */
    public static final int[][] payTable = {
            // pays for 1, 2, 3, 4, 5 matching symbols
            {0,   0, 100,   350,  1125, },
            {0,   0,   0,    -2,    -3, },

            {0,   0, 250,   700,  2250, },
            {0,   0, 125,   350,  1125, },
            {0,   0, 100,   250,  1000, },
            {0,   0,  75,   225,   750, },
            {0,   0,  50,   150,   500, },
            {0,   0,  40,   100,   375, },
            {0,   0,  30,    90,   300, },
            {0,   0,  20,    60,   225, },
            {0,   0,  10,    40,   150, },
    };

    /**
     * Values are symbol numbers from getSymbolImages. evaluate uses them as payTable rows, so they
     * must stay below payTable.length.
     */
    public final static int[] reelStrip0  = { 2, 9, 1, 2, 3, 4, 5, 6, 7, 8, 9, };
    public final static int[] reelStrip1  = { 2, 9, 1, 2, 3, 4, 5, 6, 7, 8, 9, };
    public final static int[] reelStrip2  = { 2, 9, 1, 2, 3, 4, 5, 6, 7, 8, 9, };
    public final static int[] reelStrip3  = { 2, 9, 1, 2, 3, 4, 5, 6, 7, 8, 9, };
    public final static int[] reelStrip4  = { 2, 9, 1, 2, 3, 4, 5, 6, 7, 8, 9, };

    @Override
    public int[] getSymbolImages() {
        return new int[] {
                R.drawable.wild,            // 0
                R.drawable.scatter,         // 1
                R.drawable.red_seven,       // 2
                R.drawable.bell,            // 3
                R.drawable.triple_bar,      // 4
                R.drawable.double_bar,      // 5
                R.drawable.one_bar,         // 6
                R.drawable.plum,            // 7
                R.drawable.lemon,           // 8
                R.drawable.apple,           // 9
                R.drawable.cherry,          // 10
                R.drawable.blank,           // 11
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

            case 3:
                return reelStrip3;

            case 4:
                return reelStrip4;
        }
        // Any reel outside 0 to 4 gets null.
        return null;
    }

    @Override
    public int getLineCount() {
        return 10;
    }

    @Override
    public Object getPayTable() {
        return payTable;
    }

    @Override
    public Object getLines() {
        return reelLayouts;
    }

    /**
     * Each of the 18 rows holds one value from 0 to 2 per reel, and getLines returns the whole
     * array.
     */
    public static int[][] reelLayouts = {
            // lines
            { 1,  1,  1,  1,  1, },
            { 0,  0,  0,  0,  0, },
            { 2,  2,  2,  2,  2, },

            { 0,  1,  2,  1,  0, },
            { 2,  1,  0,  1,  2, },

            { 1,  0,  1,  2,  1, },
            { 1,  2,  1,  0,  1, },
            { 0,  0,  1,  2,  2, },
            { 2,  2,  1,  0,  0, },
            { 0,  1,  0,  1,  0, },

            { 2,  1,  2,  1,  2, },
            { 1,  0,  1,  0,  1, },
            { 1,  2,  1,  2,  1, },
            { 0,  1,  1,  1,  0, },
            { 1,  0,  0,  0,  1, },
            { 2,  1,  1,  1,  2, },

            { 0,  0,  1,  0,  0, },
            { 2,  2,  1,  2,  2, },
    };

    @Override
    public ReelState evaluate(final int[] reels) {
        // While the reels show wilds, symbol stays 0; it then takes the first non-wild value.
        // After that, each reel showing that symbol or a wild extends the run. For {0,0,3,3,5} the
        // run is symbol 3 with count 4.
        int count = 0;
        int symbol = 0;
        for (int i=0; i<reels.length; i++) {
            if (symbol == 0) {
                symbol = reels[i];
            }
            if (reels[i] == symbol || reels[i] == 0) {
                count++;
            } else {
                break;
            }
        }

        // reels must be non-empty, otherwise count is 0 and the index becomes -1. In the example
        // above this reads payTable[3][3] = 350, and five wilds read payTable[0][4].
        int linePay = payTable[symbol][count - 1];

        // leading wild symbols
        int order = 0;
        for (int i=0; i<reels.length; i++) {
            if (reels[i] != 0) {
                break;
            }
            order++;
        }

        int pay = 0;
        // A single leading wild is never priced on its own.
        if (order > 1) {
            pay = payTable[0][order - 1];
        }
        // The wild-only price wins only when it is strictly higher, and the result then reports
        // symbol 0 with count order. For {0,0,0,9,2}, the run of 9s pays payTable[9][3] = 60 and
        // three wilds pay payTable[0][2] = 100, so the line pays 100.
        if (pay > 0 && pay > linePay) {
            linePay = pay;

            symbol = 0;
            count = order;

            if (order == 0) {
                String error = "--------------------------------dddddddddddd: " + Arrays.toString(reels);
                throw new RuntimeException(error);
            }
        }

        final ReelState state = new ReelState();
        state.reelStops = reels;
        state.pay = linePay;
        state.symbol = symbol;
        state.count = count;

        // Only the negative entries in row 1, reached by four or five in the run, select nudge
        // mode.
        if (state.pay < 0) {
            state.mode = ReelState.MODE_NUDGE;
        } else {
            state.mode = ReelState.MODE_HOLD;
        }

        return state;
    }

    @Override
    public int getReelCount() {
        return 5;
    }

}
