package views;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Per-view properties, and padding read and written relative to the layout direction.
 */
public final class ViewHelper {

    public static final WeakHashMap<View, ViewProperty> viewProperties = new WeakHashMap<>();

    public static final class RelativePadding {

        public static int getPaddingStart(View view) {
            return view.getPaddingStart();
        }

        public static int getPaddingEnd(View view) {
            return view.getPaddingEnd();
        }

        public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
            view.setPaddingRelative(start, top, end, bottom);
        }
    }
}
