package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's character matcher: it matches the character a.
 */
public final class dr1 {

    public final char a;

    public dr1(char a) {
        this.a = a;
    }
}
