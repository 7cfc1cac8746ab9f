package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's flags and their store. No flag is ever set from a server here, so a
 * flag reads its default.
 */
public final class kk {

    public static final ak n7 = new ak(Boolean.TRUE);

    public final Object a(ak flag) {
        return flag.a;
    }
}
