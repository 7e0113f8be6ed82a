package com.evnovo.csn;

/**
 * Plain holder for one spin's position, symbols and last win.
 */
public final class SpinState {
    public int rowIndex;
    public int colIndex;
    public int[] symbols;

    public int lastWin = 0;
    public String displayValue = "0";
}
