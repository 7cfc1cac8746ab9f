package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's value that oo0 provides.
 */
public final class up0 {
}
