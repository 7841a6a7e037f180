/*
 * Declares the app's custom permission name constant for JPush messages.
 */
package com.telnorix.youxing;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE="com.telnorix.youxing.permission.JPUSH_MESSAGE";
    }
}
