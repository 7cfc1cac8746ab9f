package com.google.android.gms.internal.ads;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stand-in for the ads SDK's error text helper.
 */
public final class hy {

    /** The throwable's stack trace as text. */
    public static String e(Throwable throwable) {
        StringWriter text = new StringWriter();
        throwable.printStackTrace(new PrintWriter(text));
        return text.toString();
    }
}
