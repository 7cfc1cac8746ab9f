package w2;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.c_2;

import com.google.android.gms.ads.MobileAds;

import m2.e_2;
import m2.i_2;

/**
 * Stand-in for the ads SDK's interstitial ad. A load fills only when MobileAds.fillRequests is
 * set; there is nothing to display, so show reports the ad shown and then dismissed.
 */
public final class a_2 {

    private c_2 callback;

    public static void b(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        // The context, ad unit id and request are ignored, so only fillRequests decides whether
        // the load fills or fails.
        if (MobileAds.fillRequests) {
            MobileAds.post(() -> loadCallback.e(new a_2()));
        } else {
            MobileAds.post(() -> loadCallback.c(new i_2("No fill.")));
        }
    }

    public final void c(c_2 callback) {
        this.callback = callback;
    }

    public final void show(Activity activity) {
        MobileAds.post(() -> {
            if (callback != null) {
                callback.f();
                callback.b();
            }
        });
    }
}
