package com.google.android.gms.internal.ads;

import android.os.IInterface;

/**
 * Stand-in for the ads SDK's reward item interface.
 */
public interface j00 extends IInterface {
}
