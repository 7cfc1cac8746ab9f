package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import callbacks.Callback;

/**
 * Stand-in for the mobile ads SDK's entry point. No ad server is here, so by default no request
 * fills; only a test sets fillRequests, which makes banners and interstitials load.
 */
public final class MobileAds {

    public static boolean fillRequests = false;

    /** Runs the work on the main looper, never inside the call that asked for it. */
    public static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }

    public static void a(Context context, Callback callback) {
        // Nothing is initialised here; the callback is only posted to the main looper.
        post(callback::onEvent);
    }

    private MobileAds() {
    }
}
