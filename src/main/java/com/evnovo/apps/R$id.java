/*
 * Integer identifiers for views: the close, download, go-to-market and install-instructions
 * buttons, the logo, the description, required-OS and version labels with their matching text
 * views, and the apps, main, left, right and description containers.
 */
package com.evnovo.apps;

public final class R$id {
    public static final int btn_close=0x7f0d006b;
    public static final int btn_download=0x7f0d0057;
    public static final int btn_go_to_market=0x7f0d0055;
    public static final int btn_insltall_instructions=0x7f0d0056;
    public static final int iv_logo=0x7f0d0054;
    public static final int lbl_description=0x7f0d005d;
    public static final int lbl_required_os=0x7f0d005b;
    public static final int lbl_version=0x7f0d0059;
    public static final int ll_apps=0x7f0d0050;
    public static final int ll_descr=0x7f0d005e;
    public static final int ll_left=0x7f0d0053;
    public static final int ll_main=0x7f0d0052;
    public static final int ll_right=0x7f0d0058;
    public static final int tv_description=0x7f0d005f;
    public static final int tv_required_os=0x7f0d005c;
    public static final int tv_title=0x7f0d0051;
    public static final int tv_version=0x7f0d005a;
}
