/*
 * Named int constants for drawables. As static final values they are copied into callers at
 * compile time, so changing one here needs those callers recompiled.
 */
package com.evnovo.libb;

public final class DrawableIds
{
    public static final int awsome_1 = 2130837590;
    public static final int btn_black = 2130837601;
    public static final int btn_black_pressed = 2130837602;
    public static final int btn_red = 2130837603;
    public static final int btn_red_pressed = 2130837604;
    public static final int card_back = 2130837610;
    public static final int club = 2130837619;
    public static final int diam = 2130837623;
    public static final int heart = 2130837632;
    public static final int ic_launcher = 2130837633;
    public static final int joker_1 = 2130837634;
    public static final int pic_jc = 2130837665;
    public static final int pic_jd = 2130837666;
    public static final int pic_jh = 2130837667;
    public static final int pic_js = 2130837668;
    public static final int pic_kc = 2130837669;
    public static final int pic_kd = 2130837670;
    public static final int pic_kh = 2130837671;
    public static final int pic_ks = 2130837672;
    public static final int pic_qc = 2130837673;
    public static final int pic_qd = 2130837674;
    public static final int pic_qh = 2130837675;
    public static final int pic_qs = 2130837676;
    public static final int selector_red = 2130837693;
    public static final int spade = 2130837715;
    public static final int tf_green1 = 2130837720;

    /**
     * These constants come after the first block by position but interleave with it by value. Only
     * the name matters to callers, so their order in the class has no effect.
     */
    public static final int c100 = 2130837605;
    public static final int c1000 = 2130837606;
    public static final int c200 = 2130837607;
    public static final int c300 = 2130837608;
    public static final int c500 = 2130837609;

    public static final int light = 2130837639;

    public static final int pickup_txt = 2130837677;
    public static final int sl = 2130837698;
    public static final int selector_black = 2130837691;
    public static final int cb = 2130837616;
}
