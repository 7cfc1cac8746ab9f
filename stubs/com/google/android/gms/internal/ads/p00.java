package com.google.android.gms.internal.ads;

import android.os.IInterface;

/**
 * Stand-in for the ads SDK's rewarded ad callback interface, which o00 serves.
 */
public interface p00 extends IInterface {

    void j();

    void h();

    void N1(j00 rewardItem);

    void s0(int errorCode);

    void p1(t2.o2_2 error);

    void e();

    void b();
}
