package s2;

import android.content.Context;

/**
 * Stand-in for the ads SDK's holder of device services.
 */
public final class r_2 {

    public static final r_2 A = new r_2();

    public final DeviceInfo e = new DeviceInfo();

    public static final class DeviceInfo {

        /** The screen density, in dots per inch, of the context's display. */
        public final int f(Context context) {
            return context.getResources().getDisplayMetrics().densityDpi;
        }
    }
}
