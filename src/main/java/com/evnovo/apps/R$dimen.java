/*
 * Integer identifiers for four dimension resources: the two activity margins and the title and
 * subtitle sizes.
 */
package com.evnovo.apps;

public final class R$dimen {
    public static final int activity_horizontal_margin=0x7f0a0000;
    public static final int activity_vertical_margin=0x7f0a0001;
    public static final int subtitle=0x7f0a0050;
    public static final int title=0x7f0a004f;
}
