package w2;

import m2.i_2;

/**
 * Stand-in for the ads SDK's interstitial load callback: e with the loaded ad, c with the error.
 */
public abstract class b_2 {

    public abstract void e(Object ad);

    public abstract void c(i_2 error);
}
