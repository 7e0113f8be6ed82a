/*
 * Five-reel line game whose pay table has ten symbol rows, with 0 as a wild. evaluate scores one
 * row of stops: it pays the longest left-aligned run of one symbol with 0s filling in, then checks
 * whether the leading 0s alone pay more. The result is a ReelState holding pay, symbol, run length
 * and a mode chosen by the sign of the pay. getLines and getPayTable hand the payline and pay
 * tables to callers.
 */
package com.evnovo.csn.paytable;

import com.evnovo.csn.R;
import com.evnovo.csn.ReelState;
import com.evnovo.csn.SlotEngine;

import java.util.Arrays;

public final class ScarabSlotGame extends SlotEngine {

    /**
     * Each entry lists, for reels 0 to 4 in turn, which of rows 0 to 2 the line passes through.
     */
    public static int[][] paylines = new int[][]{
            new int[]{1, 1, 1, 1, 1},
            new int[]{0, 0, 0, 0, 0},
            new int[]{2, 2, 2, 2, 2},
            new int[]{0, 1, 2, 1, 0},
            new int[]{2, 1, 0, 1, 2},
            new int[]{1, 0, 1, 2, 1},
            new int[]{1, 2, 1, 0, 1},
            new int[]{0, 0, 1, 2, 2},
            new int[]{2, 2, 1, 0, 0},
            new int[]{0, 1, 0, 1, 0},
            new int[]{2, 1, 2, 1, 2},
            new int[]{1, 0, 1, 0, 1},
            new int[]{1, 2, 1, 2, 1},
            new int[]{0, 1, 1, 1, 0},
            new int[]{1, 0, 0, 0, 1},
            new int[]{2, 1, 1, 1, 2},
            new int[]{0, 0, 1, 0, 0},
            new int[]{2, 2, 1, 2, 2},
            new int[]{1, 1, 0, 1, 1},
            new int[]{1, 1, 2, 1, 1},
    };
    /**
     * Rows are symbols and columns are run length minus one. Runs of one or two pay 0, and row 1
     * holds negative values that make evaluate choose MODE_NUDGE.
     */
    public static final int[][] payTable = new int[][]{
            new int[]{0, 0, 100, 350, 1125},
            new int[]{0, 0, 0, -2, -3},
            new int[]{0, 0, 250, 700, 2250},
            new int[]{0, 0, 125, 350, 1125},
            new int[]{0, 0, 75, 225, 750},
            new int[]{0, 0, 50, 150, 500},
            new int[]{0, 0, 40, 100, 375},
            new int[]{0, 0, 30, 90, 300},
            new int[]{0, 0, 20, 60, 225},
            new int[]{0, 0, 10, 40, 150},
    };
    public static final int[] reelStripA = new int[]{2, 9, 1, 2, 3, 4, 5, 6, 7, 8};
    public static final int[] reelStripB = new int[]{2, 9, 1, 2, 3, 4, 5, 6, 7, 8};
    public static final int[] reelStripC = new int[]{2, 9, 1, 2, 3, 4, 5, 6, 7, 8};
    public static final int[] reelStripD = new int[]{2, 9, 1, 2, 3, 4, 5, 6, 7, 8};
    public static final int[] reelStripE = new int[]{2, 9, 1, 2, 3, 4, 5, 6, 7, 8};

    @Override
    public final int[] getSymbolImages() {
        int[] images = new int[]{
                R.drawable.slot_ra,
                R.drawable.slot_scarab,
                R.drawable.slot_cleopatra,
                R.drawable.slot_anubis,
                R.drawable.slot_snake,
                R.drawable.slot_a,
                R.drawable.slot_k,
                R.drawable.slot_q,
                R.drawable.slot_j,
                R.drawable.slot_t,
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
            case 3:
                symbols = reelStripD;
                break;
            case 4:
                symbols = reelStripE;
                break;
        }
        return symbols;
    }

    @Override
    public final Object getPayTable() {
        return payTable;
    }

    @Override
    public final Object getLines() {
        return paylines;
    }

    @Override
    public final int getLineCount() {
        return 10;
    }

    @Override
    public final int getReelCount() {
        return 5;
    }

    @Override
    public final ReelState evaluate(int[] stops) {
        // Stays 0 while the leading stops are 0, then takes the first nonzero stop; e.g.
        // {0,0,3,3,5} gives symbol 3 with length 4.
        int symbolType = 0;
        int winLength = 0;
        for (int i = 0; i < stops.length; i++) {
            if (symbolType == 0) {
                symbolType = stops[i];
            }
            if (stops[i] == symbolType || stops[i] == 0) {
                winLength++;
                continue;
            }
            break;
        }
        // Stops must be non-empty, at most five long and valued 0 to 9 for this lookup. The first
        // stop always counts, so the length is at least 1. {0,0,3,3,5} pays payTable[3][3] = 350.
        int pay = payTable[symbolType][winLength - 1];
        int zeros = 0;
        for (int i = 0; i < stops.length; i++) {
            if (stops[i] == 0) {
                zeros++;
                continue;
            }
            break;
        }

        int wildPay = 0;
        // Only two or more leading 0s can pay on their own, since payTable[0] starts with 0, 0.
        if (zeros > 1) {
            wildPay = payTable[0][zeros - 1];
        }
        // e.g. {0,0,0,7,8} runs as symbol 7 with length 4 for 90, but three 0s pay 100, so it
        // reports symbol 0, count 3, pay 100. Five 0s give 1125 either way.
        if (wildPay > 0 && wildPay > pay) {
            if (zeros == 0) {
                throw new RuntimeException("--------------------------------dddddddddddd: " + Arrays.toString(stops));
            }
            pay = wildPay;
            symbolType = 0;
            winLength = zeros;
        }

        ReelState state = new ReelState();
        // Holds the caller's array itself, so later changes to it show in the state.
        state.reelStops = stops;
        state.pay = pay;
        state.symbol = symbolType;
        state.count = winLength;
        // e.g. {1,1,1,1,2} pays payTable[1][3] = -2 and selects nudge; zero or positive pay
        // selects hold.
        if (state.pay < 0) {
            state.mode = ReelState.MODE_NUDGE;
        } else {
            state.mode = ReelState.MODE_HOLD;
        }
        return state;
    }

}
