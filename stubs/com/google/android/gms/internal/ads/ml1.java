package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's ad request details: the values of the ll1 it is made from.
 */
public final class ml1 {

    public final int o;
    public final long b;
    public final long c;
    public final boolean d;
    public final int p;
    public final int q;
    public final int e;
    public final String f;
    public final String g;
    public final String h;
    public final String i;
    public final String j;
    public final String k;
    public final String l;

    public ml1(ll1 builder) {
        this.o = builder.o;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
        this.p = builder.p;
        this.q = builder.q;
        this.e = builder.e;
        this.f = builder.f;
        this.g = builder.g;
        this.h = builder.h;
        this.i = builder.i;
        this.j = builder.j;
        this.k = builder.k;
        this.l = builder.l;
    }
}
