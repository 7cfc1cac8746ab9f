package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's flag: it carries its default value.
 */
public final class ak {

    public final Object a;

    public ak(Object defaultValue) {
        this.a = defaultValue;
    }
}
