package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's adapter response: b0 names it.
 */
public final class bi1 {

    public final String b0;

    public bi1(String b0) {
        this.b0 = b0;
    }
}
