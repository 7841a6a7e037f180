/*
 * Holds five array IDs under prefix 0x7f08 with indices 0 to 4, which do not follow declaration
 * order.
 */
package com.telnorix.youxing;

public final class R$array {
    public static final int MenuGroupBuyCouponFilter=0x7f080001;
    public static final int MenuSex=0x7f080002;
    /**
     * MenuType is listed third yet holds index 0.
     */
    public static final int MenuType=0x7f080000;
    public static final int hour=0x7f080003;
    public static final int min=0x7f080004;

}
