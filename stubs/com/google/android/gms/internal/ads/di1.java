package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's loaded response: b names it.
 */
public final class di1 {

    public final String b;

    public di1(String b) {
        this.b = b;
    }
}
