/*
 * Reacts to interstitial ad events for AnimatedDrawingsActivity by logging each one and clearing
 * the activity's stored ad once it is dismissed or fails to show.
 */
package com.sylenia.animateddrawings;

import android.util.Log;

import androidx.activity.result.c_2;

public final class InterstitialCallback extends c_2 {

    public final AnimatedDrawingsActivity activity;

    @Override
    public final void f() {
        Log.d("AnimatedDrawingsActivityLog", "The ad was shown.");
    }

    @Override
    public final void b() {
        // The ad is cleared before the reload, so a new one is stored only when loading succeeds.
        this.activity.interstitialAd = null;
        Log.d("AnimatedDrawingsActivityLog", "The ad was dismissed.");
        // Load the interstitial ads
        this.activity.loadInterstitialAd();
    }

    @Override
    public final void d() {
        // Unlike b(), this path requests no reload.
        this.activity.interstitialAd = null;
        Log.d("AnimatedDrawingsActivityLog", "The ad failed to show.");
    }

    public InterstitialCallback(AnimatedDrawingsActivity activity) {
        this.activity = activity;
    }

}
