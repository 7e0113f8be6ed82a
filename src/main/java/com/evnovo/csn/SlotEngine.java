package com.evnovo.csn;

/**
 * Game rules: reel contents, symbol images, evaluation, pay table and win lines.
 */
public abstract class SlotEngine {

    public abstract int[] getReelSymbols(int reel);

    public abstract int getLineCount();

    public abstract int[] getSymbolImages();

    public abstract ReelState evaluate(int[] stops);

    public abstract int getReelCount();

    public abstract Object getPayTable();

    public abstract Object getLines();
}
