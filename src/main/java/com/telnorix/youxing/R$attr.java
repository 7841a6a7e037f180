/*
 * Each attribute name is mapped to an int ID with prefix 0x7f01. The 45 constants use every low
 * index from 0x00 to 0x2c exactly once, so no two share a value. Field order is alphabetical and
 * does not follow index order. As static final ints they are compile-time constants that javac
 * copies into every class that reads them. A changed value therefore reaches a caller only when
 * that caller is recompiled.
 */
package com.telnorix.youxing;

public final class R$attr {
    public static final int animationDuration=0x7f010019;
    public static final int behindOffset=0x7f010022;
    public static final int behindScrollScale=0x7f010024;
    public static final int behindWidth=0x7f010023;
    public static final int bottomLeftRadius=0x7f010017;
    /**
     * The four corner IDs fill 0x14 to 0x17, but bottomRightRadius takes 0x16 and bottomLeftRadius
     * 0x17, the reverse of their listing here.
     */
    public static final int bottomRightRadius=0x7f010016;
    public static final int customAbsSpinnerStyle=0x7f01001e;
    /**
     * ecoGalleryStyle at 0x1c = 28 falls between spacing (0x1b) and entries (0x1d), so
     * alphabetical neighbours here are not ID neighbours.
     */
    public static final int ecoGalleryStyle=0x7f01001c;
    public static final int entries=0x7f01001d;
    public static final int fadeDegree=0x7f01002a;
    public static final int fadeEnabled=0x7f010029;
    public static final int gravity=0x7f010018;
    public static final int mode=0x7f01001f;
    public static final int ptrAdapterViewBackground=0x7f010010;
    public static final int ptrAnimationStyle=0x7f01000c;
    public static final int ptrDrawable=0x7f010006;
    public static final int ptrDrawableBottom=0x7f010012;
    public static final int ptrDrawableEnd=0x7f010008;
    public static final int ptrDrawableStart=0x7f010007;
    public static final int ptrDrawableTop=0x7f010011;
    public static final int ptrHeaderBackground=0x7f010001;
    public static final int ptrHeaderSubTextColor=0x7f010003;
    public static final int ptrHeaderTextAppearance=0x7f01000a;
    public static final int ptrHeaderTextColor=0x7f010002;
    public static final int ptrListViewExtrasEnabled=0x7f01000e;
    public static final int ptrMode=0x7f010004;
    public static final int ptrOverScroll=0x7f010009;
    /**
     * Index 0x00 opens a contiguous run of ptr-prefixed names ending at ptrDrawableBottom, 0x12,
     * which makes nineteen IDs in all.
     */
    public static final int ptrRefreshableViewBackground=0x7f010000;
    public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
    public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
    public static final int ptrShowIndicator=0x7f010005;
    public static final int ptrSubHeaderTextAppearance=0x7f01000b;
    public static final int selectorDrawable=0x7f01002c;
    public static final int selectorEnabled=0x7f01002b;
    public static final int shadowDrawable=0x7f010027;
    public static final int shadowWidth=0x7f010028;
    public static final int spacing=0x7f01001b;
    public static final int tabItemStyle=0x7f010013;
    public static final int topLeftRadius=0x7f010014;
    public static final int topRightRadius=0x7f010015;
    public static final int touchModeAbove=0x7f010025;
    public static final int touchModeBehind=0x7f010026;
    public static final int unselectedAlpha=0x7f01001a;
    public static final int viewAbove=0x7f010020;
    /**
     * viewBehind is 0x21 = 33. The top index 0x2c = 44 belongs to selectorDrawable, which gives 45
     * IDs counting from zero.
     */
    public static final int viewBehind=0x7f010021;
}
