package com.telnorix.youxing;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
