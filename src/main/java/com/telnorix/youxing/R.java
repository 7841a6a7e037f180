package com.telnorix.youxing;

public final class R {
}
