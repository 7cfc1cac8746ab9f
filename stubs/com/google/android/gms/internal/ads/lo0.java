package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's module that holds the value g.
 */
public final class lo0 {

    public final Object g;

    public lo0(Object g) {
        this.g = g;
    }
}
