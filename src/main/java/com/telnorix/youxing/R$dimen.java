/*
 * Each dimension name is mapped to an int ID under prefix 0x7f05. The 17 constants fill indices
 * 0x00 to 0x10 with no gap and no repeat, so every value is unique within the type.
 */
package com.telnorix.youxing;

public final class R$dimen {
    public static final int common_banner_height=0x7f050009;
    public static final int common_padding=0x7f050006;
    public static final int common_tab_item_padding=0x7f05000f;
    public static final int common_top_bar_height=0x7f050005;
    public static final int group_buy_coupon_popmenu_width=0x7f050010;
    public static final int header_footer_left_right_padding=0x7f050003;
    public static final int header_footer_top_bottom_padding=0x7f050004;
    public static final int indicator_corner_radius=0x7f050001;
    public static final int indicator_internal_padding=0x7f050002;
    /**
     * indicator_right_padding is the tenth field listed yet carries index 0, so the order of
     * fields here says nothing about ID order.
     */
    public static final int indicator_right_padding=0x7f050000;
    public static final int plan_style_item_height=0x7f05000e;
    public static final int popmenu_off_y=0x7f05000d;
    public static final int popmenu_width=0x7f05000c;
    public static final int recommend_list_padding=0x7f05000a;
    public static final int shadow_width=0x7f050008;
    public static final int slidingmenu_offset=0x7f050007;
    public static final int user_icon_size=0x7f05000b;
}
