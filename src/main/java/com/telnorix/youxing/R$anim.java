/*
 * Each animation name is mapped to a fixed int Android resource ID. The high byte 0x7f marks the
 * app's own resources, 0x04 is this type, and the low 16 bits run 0x0000 to 0x000e in declaration
 * order.
 */
package com.telnorix.youxing;

public final class R$anim {
    public static final int cycle=0x7f040000;
    public static final int mapview_bottomview_in=0x7f040001;
    public static final int mapview_bottomview_out=0x7f040002;

    public static final int no_animation=0x7f040003;
    public static final int rotate=0x7f040004;
    public static final int shake=0x7f040005;
    public static final int slide_bottom_out=0x7f040006;
    public static final int slide_in_from_bottom=0x7f040007;
    public static final int slide_in_from_top=0x7f040008;
    public static final int slide_left_out=0x7f040009;
    public static final int slide_out_to_bottom=0x7f04000a;
    public static final int slide_out_to_top=0x7f04000b;
    public static final int slide_top_in=0x7f04000c;
    public static final int zoomin=0x7f04000d;
    /**
     * zoomout's low half 0x000e is 14, the last of fifteen consecutive indices.
     */
    public static final int zoomout=0x7f04000e;
}
