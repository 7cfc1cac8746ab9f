package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * Colour lists made fit for a RippleDrawable.
 */
public final class ColorStates {

    /** The list itself, or a transparent one in place of null, which RippleDrawable refuses. */
    public static ColorStateList sanitize(ColorStateList colors) {
        return colors != null ? colors : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
