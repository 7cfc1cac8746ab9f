package com.google.android.gms.internal.ads;

import android.os.Binder;

/**
 * Stand-in for the ads SDK's ad request info: a binder carrying the strings j and h.
 */
public final class ij0 extends Binder {

    public final String j;
    public final String h;

    public ij0(String j, String h) {
        this.j = j;
        this.h = h;
    }
}
