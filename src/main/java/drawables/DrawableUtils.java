package drawables;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Helpers for drawables.
 */
public final class DrawableUtils {

    /** Tints a drawable: its colour list, its blending mode, or one colour for every state. */
    public static final class Tints {

        public static void setTintList(Drawable drawable, ColorStateList tint) {
            drawable.setTintList(tint);
        }

        public static void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
            drawable.setTintMode(tintMode);
        }

        public static void setTint(Drawable drawable, int tint) {
            drawable.setTint(tint);
        }
    }
}
