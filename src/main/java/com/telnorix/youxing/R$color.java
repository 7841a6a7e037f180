/*
 * Each color name is mapped to an int ID with prefix 0x7f09. The 25 constants cover low indices
 * 0x00 through 0x18 once each, and the fields are listed by name rather than by index.
 */
package com.telnorix.youxing;

public final class R$color {
    public static final int black=0x7f090006;
    public static final int blue=0x7f090008;
    public static final int common_black_text=0x7f090013;
    public static final int common_blue=0x7f09000d;
    public static final int common_blue1=0x7f09000e;
    public static final int common_blue_text_color=0x7f09000f;
    public static final int common_gray_bg=0x7f090015;
    public static final int common_gray_text=0x7f090012;
    public static final int common_page_bg=0x7f090011;
    public static final int common_red_text=0x7f090014;
    public static final int common_top_bar_bg=0x7f09000b;
    public static final int common_top_bar_btn_focus_bg=0x7f09000c;
    public static final int gold=0x7f090002;
    public static final int grey=0x7f090003;
    public static final int grey2=0x7f090004;
    public static final int group_buy_price=0x7f090018;
    public static final int pop_menu_item_divider=0x7f090017;
    public static final int pop_menu_item_pressed_color=0x7f090016;
    public static final int ranklistdefaultbg=0x7f09000a;
    public static final int ranklistpressedbg=0x7f090009;
    public static final int red=0x7f090007;
    /**
     * title_red holds index 0. The highest index, 0x18 = 24, belongs to group_buy_price, which
     * accounts for all 25 colors.
     */
    public static final int title_red=0x7f090000;
    public static final int translucent=0x7f090010;
    public static final int white=0x7f090001;
    /**
     * white2 is declared last but carries index 5, after grey2 at 4.
     */
    public static final int white2=0x7f090005;
}
