/*
 * Tests the helper that builds a MaterialButton's background out of ShapeDrawables. The fixture
 * takes the share button from a fully set-up MainActivity. It gives the helper red background,
 * blue stroke and green ripple colours, a corner radius of 4 and four unequal insets. Each test
 * calls updateBackground before reading the layers. Colours are checked by drawing each
 * ShapeDrawable on a small canvas and reading the recorded round rects: the fill colour sits in
 * the fill paint's colour filter, and the stroke colour on the second rect's paint.
 */
package app.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.sylenia.animateddrawings.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.util.ReflectionHelpers;

import shape.ShapeDrawable;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonHelperTest {

    private MaterialButton button;
    private MaterialButtonHelper helper;

    @Before
    public void helperForTheShareButton() {
        button = (MaterialButton) Robolectric.buildActivity(MainActivity.class).setup().get().shareButton;
        helper = new MaterialButtonHelper(button, new ShapeAppearanceModel());
        helper.backgroundTint = ColorStateList.valueOf(Color.RED);
        helper.strokeColor = ColorStateList.valueOf(Color.BLUE);
        helper.rippleColor = ColorStateList.valueOf(Color.GREEN);
        helper.cornerRadius = 4;
        helper.insetLeft = 1;
        helper.insetTop = 6;
        helper.insetRight = 3;
        helper.insetBottom = 2;
    }

    /** The drawable's round rects on a 100 x 40 canvas: its fill, then its stroke. */
    private static ShadowCanvas draw(Drawable drawable) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888));
        // Bounds are set before drawing because ShapeDrawable sizes its rect and corners from
        // them.
        drawable.setBounds(0, 0, 100, 40);
        drawable.draw(canvas);
        return shadowOf(canvas);
    }

    private static int fillColor(Drawable drawable) {
        // ShapeDrawable paints a white fill coloured through a PorterDuffColorFilter, so the
        // filter's colour is the fill colour.
        return ((PorterDuffColorFilter) draw(drawable).getDrawnRoundRect(0).paint.getColorFilter()).getColor();
    }

    private static int strokeColor(Drawable drawable) {
        // Round rect 1 is drawn only when the drawable's stroke width is above zero.
        return draw(drawable).getDrawnRoundRect(1).paint.getColor();
    }

    @Test
    public void updateBackgroundBuildsRippleOverInsetStrokeAndFillLayers() {
        // No shape drawables exist before the first updateBackground.
        assertNull(helper.getInnerShapeDrawable(false));
        assertNull(helper.getOuterShapeDrawable());
        helper.updateBackground();

        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        assertSame(helper.rippleDrawable, ripple);
        // The ripple colour is read by reflection from the ripple's internal state.
        assertEquals(helper.rippleColor, ReflectionHelpers.getField(ReflectionHelpers.getField(ripple, "mState"), "mColor"));
        assertSame(helper.maskDrawable, helper.getOuterShapeDrawable());
        assertSame(helper.maskDrawable, ripple.getDrawable(1));
        InsetDrawable inset = (InsetDrawable) ripple.getDrawable(0);
        LayerDrawable layers = (LayerDrawable) inset.getDrawable();
        assertSame(helper.getInnerShapeDrawable(true), layers.getDrawable(0));
        assertSame(helper.getInnerShapeDrawable(false), layers.getDrawable(1));
        // Insets of left 1, top 6, right 3 and bottom 2 on a 100 x 40 box leave the layers at
        // 1,6,97,38.
        inset.setBounds(0, 0, 100, 40);
        assertEquals(new Rect(1, 6, 97, 38), layers.getBounds());

        ShapeDrawable fill = helper.getInnerShapeDrawable(false);
        assertEquals(Color.RED, fillColor(fill));
        assertEquals(Color.BLUE, strokeColor(fill));
        assertEquals(4, draw(fill).getDrawnRoundRect(1).paint.getStrokeWidth(), 0);
        // With useSurfaceColor off, the surface layer's stroke is transparent.
        assertEquals(Color.TRANSPARENT, strokeColor(helper.getInnerShapeDrawable(true)));
        // The mask is tinted opaque white.
        assertEquals(Color.WHITE, fillColor(helper.maskDrawable));
    }

    @Test
    public void restylingReachesEveryLayerThePaddingAndTheStrokes() {
        // With the surface colour on, the surface layer's stroke turns white.
        helper.useSurfaceColor = true;
        helper.updateBackground();
        ShapeDrawable surface = helper.getInnerShapeDrawable(true);
        Drawable[] shapes = {surface, helper.getInnerShapeDrawable(false), helper.maskDrawable};
        assertEquals(Color.WHITE, strokeColor(surface));
        // One restyle reaches all three shapes, and each then draws its fill with a corner radius
        // of 20.
        helper.setShapeAppearance(ShapeAppearanceModel.builder().setAllCornerSizes(20).build());
        for (Drawable shape : shapes) {
            assertEquals(20, draw(shape).getDrawnRoundRect(0).rx, 0);
        }

        button.setPaddingRelative(8, 16, 8, 16);
        RippleDrawable built = helper.rippleDrawable;
        helper.isUpdating = true;
        // While isUpdating is set, padding moves by the change in inset but the background is not
        // rebuilt: top 16 + (10 - 6) = 20, bottom 16 + (2 - 2) = 16.
        helper.setInternalPadding(10, 2);
        assertEquals(20, button.getPaddingTop());
        assertEquals(16, button.getPaddingBottom());
        assertSame(built, helper.rippleDrawable);
        helper.isUpdating = false;
        // With the flag cleared, the same call shifts the padding again, bottom 16 + (0 - 2) = 14,
        // and also builds a new ripple.
        helper.setInternalPadding(10, 0);
        assertEquals(14, button.getPaddingBottom());
        assertNotSame(built, helper.rippleDrawable);

        helper.strokeColor = ColorStateList.valueOf(Color.BLACK);
        helper.useSurfaceColor = false;
        // Recolours the existing layers: the fill layer takes the new stroke colour, and the
        // surface stroke goes back to transparent once useSurfaceColor is off.
        helper.updateTintColors();
        assertEquals(Color.BLACK, strokeColor(helper.getInnerShapeDrawable(false)));
        assertEquals(Color.TRANSPARENT, strokeColor(helper.getInnerShapeDrawable(true)));
    }
}
