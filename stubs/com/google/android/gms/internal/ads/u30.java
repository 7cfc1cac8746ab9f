package com.google.android.gms.internal.ads;

import java.util.HexFormat;

/**
 * Stand-in for the ads SDK's encoding helper.
 */
public final class u30 {

    /** The bytes as lower-case hexadecimal text. */
    public static String l(byte[] bytes) {
        return HexFormat.of().formatHex(bytes);
    }
}
