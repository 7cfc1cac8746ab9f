package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's builder of ad request details, which ll1 implements.
 */
public interface kl1 {

    kl1 q(t2.o2_2 parcel);

    kl1 f0(boolean child);

    kl1 B(String url);

    kl1 a(int type);

    kl1 M(String id);

    kl1 f();

    kl1 g();

    kl1 E(String source);

    boolean j();

    kl1 g0(y2.f_2 responseInfo);

    ml1 n();

    boolean l();

    kl1 h0(Throwable err);
}
