/*
 * Named int constants for views. Their values are not in declaration order. Like the other id
 * classes they are compile-time constants, so callers keep old values until recompiled.
 */
package com.evnovo.libb;

public final class ViewIds {
    public static final int btn_back = 2131558516;
    public static final int btn_high = 2131558513;
    public static final int btn_low = 2131558511;
    public static final int btn_split = 2131558517;
    public static final int ll_bottom = 2131558515;
    public static final int ll_card = 2131558512;
    public static final int ll_double = 2131558506;
    public static final int ll_history = 2131558509;
    public static final int ll_main = 2131558518;
    public static final int sss = 2131558510;
    public static final int tv_double = 2131558508;
    public static final int tv_test = 2131558507;
    public static final int tv_win = 2131558514;
}
