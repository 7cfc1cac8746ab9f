package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import actions.ViewAction;

import m2.e_2;

/**
 * Stand-in for the ads SDK's banner view: a plain view whose listener hears of a banner only when
 * MobileAds.fillRequests is set.
 */
public final class AdView extends View {

    private ViewAction adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void a(e_2 request) {
        // When fillRequests is false the listener hears nothing at all, while a real banner
        // reports the failed load.
        if (MobileAds.fillRequests) {
            MobileAds.post(() -> {
                if (adListener != null) {
                    adListener.apply();
                }
            });
        }
    }

    public final void setAdListener(ViewAction adListener) {
        this.adListener = adListener;
    }
}
