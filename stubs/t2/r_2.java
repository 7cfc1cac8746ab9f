package t2;

import com.google.android.gms.internal.ads.kk;

/**
 * Stand-in for the ads SDK's holder of the flag store c.
 */
public final class r_2 {

    public static final r_2 d = new r_2();

    public final kk c = new kk();
}
