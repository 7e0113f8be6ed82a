/*
 * Named int constants for layouts, inlined into callers at compile time.
 */
package com.evnovo.libb;

public final class LayoutIds {
    public static final int activity_main = 2130903065;
    public static final int view_double_hi_lo = 2130903084;
}
