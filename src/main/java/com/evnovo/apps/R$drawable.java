/*
 * Integer identifiers for drawable resources: the blue download, go-to-market and
 * install-instructions buttons, each with a normal and a pressed image, their three selector
 * drawables, and the menu item and menu shape.
 */
package com.evnovo.apps;

public final class R$drawable {
    public static final int button_blue_download=0x7f020065;
    public static final int button_blue_download_pressed=0x7f020066;
    public static final int button_blue_go_to_market=0x7f020067;
    public static final int button_blue_go_to_market_pressed=0x7f020068;
    public static final int button_blue_install_instructions=0x7f020069;
    public static final int button_blue_install_instructions_pressed=0x7f02006a;
    public static final int menu_item_blue=0x7f020092;
    public static final int selector_btn_download=0x7f0200c1;
    public static final int selector_btn_go_to_market=0x7f0200c2;
    public static final int selector_btn_install_instructions=0x7f0200c3;
    public static final int shape_menu=0x7f0200c8;
}
