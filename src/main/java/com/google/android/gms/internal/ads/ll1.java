/*
 * Collects request details through synchronized setters that return this, then turns them into one
 * ml1 result. q and g0 copy non-empty strings from incoming request or response objects into f and
 * g, b records the orientation and a start time, and g records an end time. n() must come last: it
 * fills in any time not yet recorded, then passes this object to ml1 once and returns null on
 * every later call.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

public final class ll1 implements kl1 {

    public final Context a;
    public final int o;

    /**
     * Start time from b(); it stays 0 until b runs.
     */
    public long b = 0;
    /**
     * End time from g(); n() treats a negative value as not yet recorded.
     */
    public long c = -1;
    public boolean d = false;
    public int p = 2;
    public int q = 2;
    public int e = 0;
    public String f = "";
    public String g = "";
    public String h = "";
    public String i = "";
    public String j = "";
    public String k = "";
    public String l = "";
    /**
     * Set by the first n() call so that later calls return null.
     */
    public boolean m = false;
    /**
     * Set at the end of b(), after the orientation and start time are stored; j() reports it.
     */
    public boolean n = false;

    @Override
    public final synchronized kl1 q(t2.o2_2 parcel) {
        IBinder _adRequestInfo = parcel.k;
        // A null binder leaves f and g unchanged; empty strings are skipped too, so earlier values
        // survive.
        if (_adRequestInfo != null) {
            ij0 adRequestInfo = (ij0) _adRequestInfo;
            if (!TextUtils.isEmpty(adRequestInfo.j)){
                f = adRequestInfo.j;
            }
            if (!TextUtils.isEmpty(adRequestInfo.h)){
                g = adRequestInfo.h;
            }
        }
        return this;

    }

    @Override
    public final synchronized kl1 f0(boolean _child) { this.d = _child; return this; }

    @Override
    public final synchronized kl1 B(String _url) { this.i = _url; return this; }

    @Override
    public final synchronized kl1 a(int _type) { this.p = _type; return this; }

    @Override
    public final synchronized kl1 M(String _id) { this.h = _id; return this; }

    @Override
    public final kl1 f() { this.b(); return this; }

    @Override
    public final synchronized kl1 g() { this.c = SystemClock.elapsedRealtime(); return this; }

    public final synchronized @Override kl1 E(String _source) {
        // The source is kept only when the kk.n7 flag reads true; otherwise l stays empty.
        if ((Boolean)t2.r_2.d.c.a(kk.n7)) { this.l = _source; }
        return this; }

    /**
     * Captures the orientation and the start time; runs on first build if f() was not called.
     */
    public final synchronized void b() {
        s2.r_2 services = s2.r_2.A;
        Context context = this.a;

        this.e = services.e.f(this.a);
        Resources currentRes = context.getResources();
        int orientation = 2;
        if (currentRes != null) {
            Configuration c = currentRes.getConfiguration();
            // Landscape gives 4 and any other orientation gives 3; missing resources or a missing
            // configuration keep the default 2.
            if (c != null) { orientation = c.orientation == Configuration.ORIENTATION_LANDSCAPE ? 4 : 3; }
        }
        this.q = orientation;
        // elapsedRealtime counts from boot, so changes to the wall clock cannot shift it.
        this.b = SystemClock.elapsedRealtime();
        this.n = true;
    }

    @Override
    public final synchronized boolean j() { return this.n; }

    @Override public final synchronized kl1 g0(y2.f_2 responseInfo) {
        if (!TextUtils.isEmpty(responseInfo.h.b)) { f = responseInfo.h.b; }
        // The first info with a non-empty b0 wins, and the loop stops there.
        for (bi1 info : responseInfo.g) {
            if (!TextUtils.isEmpty(info.b0)) {
                g = info.b0;
                break;
            }
        }
        return this;
    }

    @Override public final synchronized ml1 n() {
        // Only the first call builds a result
        if (m) { return null; }
        m = true;
        // Captures orientation and start time if f() was never called, so b is set before c is
        // stamped below.
        if (!n) { f(); }
        // Stamps the end time only if g() was not called earlier.
        if (c < 0) { g(); }
        return new ml1(this);
    }

    @Override
    public final boolean l() { return !TextUtils.isEmpty(h);}

    @Override
    public final synchronized kl1 h0(Throwable err) {
        if ((Boolean)t2.r_2.d.c.a(kk.n7)) {
            // Both k and j are filled only when the kk.n7 flag is on; k is built from the string
            // hy.e makes from the throwable, passed to p30.a with the name SHA-256.
            this.k = u30.l(p30.a(hy.e(err), "SHA-256"));

            // Splits that same string on newline characters and keeps only the first piece.
            this.j =
                    t2.l1_2.c(new dr1('\n'))
                            .d(hy.e(err)).next();
        }
        return this;
    }

    public ll1(Context context, int i) {
        this.a = context;
        this.o = i;
    }

}
