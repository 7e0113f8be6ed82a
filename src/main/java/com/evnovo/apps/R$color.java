/*
 * Integer identifiers for three colour resources, each referenced by its constant name.
 */
package com.evnovo.apps;

public final class R$color {
    public static final int la_bg=0x7f090048;
    public static final int la_text_color=0x7f090046;
    public static final int la_text_color_white=0x7f090047;
}
