/*
 * Named int constants for raw resources, also inlined into callers at compile time.
 */
package com.evnovo.libb;

public final class RawIds {

    public static final int beep = 2131099648;
    public static final int card_guess = 2131099650;
    public static final int card_loose = 2131099651;
    public static final int card_win = 2131099652;
}
