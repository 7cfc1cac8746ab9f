package app.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.sylenia.animateddrawings.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import shape.ShapeAppearanceModel;
import shape.ShapeDrawable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaterialButtonHelperTest {

    private MaterialButton button;
    private MaterialButtonHelper helper;

    @Before
    public void helperForTheShareButton() {
        button = (MaterialButton) Robolectric.buildActivity(MainActivity.class).setup().get().shareButton;
        helper = new MaterialButtonHelper(button, new ShapeAppearanceModel(0));
        helper.backgroundTint = ColorStateList.valueOf(Color.RED);
        helper.strokeColor = ColorStateList.valueOf(Color.BLUE);
        helper.rippleColor = ColorStateList.valueOf(Color.GREEN);
        helper.cornerRadius = 4;
        helper.insetLeft = 1;
        helper.insetTop = 6;
        helper.insetRight = 3;
        helper.insetBottom = 6;
    }

    /** The colour of one pixel of the drawable drawn on 100 x 40. */
    private static int pixel(Drawable drawable, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 100, 40);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void updateBackgroundBuildsRippleOverInsetStrokeAndFillLayers() {
        assertNull(helper.getInnerShapeDrawable(false));
        assertNull(helper.getOuterShapeDrawable());
        helper.updateBackground();

        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        assertSame(helper.rippleDrawable, ripple);
        assertEquals(helper.rippleColor, ReflectionHelpers.getField(ReflectionHelpers.getField(ripple, "mState"), "mColor"));
        assertSame(helper.maskDrawable, helper.getOuterShapeDrawable());
        assertSame(helper.maskDrawable, ripple.getDrawable(1));
        InsetDrawable inset = (InsetDrawable) ripple.getDrawable(0);
        LayerDrawable layers = (LayerDrawable) inset.getDrawable();
        assertSame(helper.getInnerShapeDrawable(true), layers.getDrawable(0));
        assertSame(helper.getInnerShapeDrawable(false), layers.getDrawable(1));
        inset.setBounds(0, 0, 100, 40);
        assertEquals(new Rect(1, 6, 97, 34), layers.getBounds());

        ShapeDrawable fill = helper.getInnerShapeDrawable(false);
        assertEquals(Color.RED, pixel(fill, 50, 20));
        assertEquals(Color.BLUE, pixel(fill, 50, 1));
        assertEquals(Color.TRANSPARENT, pixel(helper.getInnerShapeDrawable(true), 50, 1));
        assertEquals(Color.WHITE, pixel(helper.maskDrawable, 50, 20));
    }

    @Test
    public void restylingReachesEveryLayerThePaddingAndTheStrokes() {
        helper.useSurfaceColor = true;
        helper.updateBackground();
        ShapeDrawable surface = helper.getInnerShapeDrawable(true);
        Drawable[] shapes = {surface, helper.getInnerShapeDrawable(false), helper.maskDrawable};
        assertEquals(Color.WHITE, pixel(surface, 50, 1));
        helper.setShapeAppearance(new ShapeAppearanceModel(20));
        for (Drawable shape : shapes) {
            assertEquals(Color.TRANSPARENT, pixel(shape, 0, 0));
        }

        button.setPaddingRelative(8, 16, 8, 16);
        RippleDrawable built = helper.rippleDrawable;
        helper.isUpdating = true;
        helper.setInternalPadding(10, 6);
        assertEquals(20, button.getPaddingTop());
        assertEquals(16, button.getPaddingBottom());
        assertSame(built, helper.rippleDrawable);
        helper.isUpdating = false;
        helper.setInternalPadding(10, 2);
        assertEquals(12, button.getPaddingBottom());
        assertNotSame(built, helper.rippleDrawable);

        helper.strokeColor = ColorStateList.valueOf(Color.BLACK);
        helper.useSurfaceColor = false;
        helper.updateTintColors();
        assertEquals(Color.BLACK, pixel(helper.getInnerShapeDrawable(false), 50, 1));
        assertEquals(Color.TRANSPARENT, pixel(helper.getInnerShapeDrawable(true), 50, 1));
    }
}
