package androidx.activity.result;

/**
 * Stand-in for the ads SDK's full-screen content callback: f shown, b dismissed, d failed to show.
 */
public abstract class c_2 {

    public void f() {
    }

    public void b() {
    }

    public void d() {
    }
}
