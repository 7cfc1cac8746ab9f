/*
 * Builds and maintains a MaterialButton's background as a ripple that wraps an inset stack of two
 * shape layers, with a white mask that clips the ripple to the shape. updateBackground rebuilds
 * the whole stack from the public fields and installs it on the button. setShapeAppearance,
 * updateTintColors and setInternalPadding then adjust that stack in place by reaching the layers
 * through the two getters. Those getters read the current rippleDrawable, so each of them returns
 * null until updateBackground has run once.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import shape.ShapeDrawable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.sylenia.animateddrawings.R;

public final class MaterialButtonHelper {
    /**
     * The button's current background as built by updateBackground. Layer 0 is the InsetDrawable
     * content and layer 1 is the mask, and each call replaces this drawable with a new one.
     */
    public RippleDrawable rippleDrawable;
    /**
     * Every shape drawable built here uses this one model. setShapeAppearance pushes a new model
     * into the drawables that already exist.
     */
    public ShapeAppearanceModel shapeAppearance;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode tintMode;
    public ColorStateList strokeColor;
    /**
     * Both shape layers use this value as their stroke width.
     */
    public int cornerSize;
    public int cornerRadius;
    /**
     * Together with the other three insets, this is passed to the InsetDrawable that wraps both
     * shape layers.
     */
    public int insetTop;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int elevation;
    public ShapeDrawable maskDrawable;
    public ColorStateList rippleColor;
    public final MaterialButton button;
    public boolean isInitialized;
    public boolean isBackgroundEnabled = true;
    /**
     * When set, the outer layer's stroke takes the theme's colorSurface. When clear, that stroke
     * is transparent.
     */
    public boolean useSurfaceColor = false;
    /**
     * While this is set, setInternalPadding stores the new insets but does not rebuild the
     * background.
     */
    public boolean isUpdating = false;
    public boolean shouldUpdate = false;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shape) {
        this.button = button;
        this.shapeAppearance = shape;
    }

    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        
        // Apply to existing drawables
        if (getInnerShapeDrawable(false) != null) {
            // The getter is called again rather than cached. Each call reads the current
            // rippleDrawable, so both calls return the same layer.
            getInnerShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
        }
        if (getInnerShapeDrawable(true) != null) {
            getInnerShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
        }
        if (getOuterShapeDrawable() != null) {
            // With the stack built by updateBackground, this resolves to ripple layer 1, which is
            // maskDrawable. The mask therefore follows the new shape as well.
            getOuterShapeDrawable().setShapeAppearanceModel(shapeAppearance);
        }
    }

    /**
     * Moves the inset and the padding by the same amount, so the content stays in the same place
     * inside the background. For example, insetTop going from 4 to 10 with paddingTop 20 gives a
     * new paddingTop of 26.
     */
    public final void setInternalPadding(int top, int bottom) {
        int currentPaddingStart = ViewCompat.getPaddingStart(button);
        int currentPaddingTop = button.getPaddingTop();
        int currentPaddingEnd = ViewCompat.getPaddingEnd(button);
        int currentPaddingBottom = button.getPaddingBottom();
        // The old insets are read before they are overwritten, because the padding change below is
        // the difference between the new and old values.
        int oldTop = insetTop;
        int oldBottom = insetBottom;
        insetBottom = bottom;
        insetTop = top;

        if (!isUpdating) {
            updateBackground();
        }

        // Start and end padding are written back unchanged. Only top and bottom move.
        ViewCompat.setPaddingRelative(button, currentPaddingStart, currentPaddingTop + (top - oldTop), currentPaddingEnd, currentPaddingBottom + (bottom - oldBottom));
    }

    /**
     * Builds the tinted inner shape, the outer stroke-only shape and the mask, then layers them as
     * ripple(inset(layer(outer, inner)), mask) and sets the result as the button's background.
     */
    public final void updateBackground() {
        ShapeDrawable shapeDrawable = new ShapeDrawable(shapeAppearance);
        shapeDrawable.initializeElevationOverlay(button.getContext());
        DrawableCompat.setTintList(shapeDrawable, backgroundTint);
        if (tintMode != null) {
            DrawableCompat.setTintMode(shapeDrawable, tintMode);
        }
        shapeDrawable.state.strokeWidth = cornerRadius;
        shapeDrawable.invalidateSelf();
        ShapeDrawable.ShapeState state = shapeDrawable.state;
        // The colors are compared by reference, so onStateChange runs whenever a different
        // ColorStateList object is held. It lets the drawable pick up the new stroke color for its
        // current state.
        if (state.strokeColor != strokeColor) {
            state.strokeColor = strokeColor;
            shapeDrawable.onStateChange(shapeDrawable.getState());
        }

        ShapeDrawable outerShapeDrawable = new ShapeDrawable(shapeAppearance);
        // A transparent tint leaves only this layer's stroke drawn.
        outerShapeDrawable.setTint(Color.TRANSPARENT);
        int backgroundColor = useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
        outerShapeDrawable.state.strokeWidth = cornerRadius;
        outerShapeDrawable.invalidateSelf();
        ColorStateList surfaceStroke = ColorStateList.valueOf(backgroundColor);
        ShapeDrawable.ShapeState outerState = outerShapeDrawable.state;
        if (outerState.strokeColor != surfaceStroke) {
            outerState.strokeColor = surfaceStroke;
            outerShapeDrawable.onStateChange(outerShapeDrawable.getState());
        }

        maskDrawable = new ShapeDrawable(shapeAppearance);
        // The ripple mask only needs full alpha inside the shape to clip the ripple to it.
        DrawableCompat.setTint(maskDrawable, Color.WHITE);

        ColorStateList sanitizedRippleColor = RippleUtils.sanitizeRippleDrawableColor(rippleColor);
        // A LayerDrawable draws index 0 first, so the outer stroke layer lies under the tinted
        // inner shape.
        LayerDrawable layerDrawable = new LayerDrawable(
            new Drawable[]{outerShapeDrawable, shapeDrawable});
        InsetDrawable insetDrawable = new InsetDrawable(
            layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
        
        rippleDrawable = new RippleDrawable(sanitizedRippleColor, insetDrawable, maskDrawable);
        button.setBackgroundDrawable(rippleDrawable);
        
        // This has to run after setBackgroundDrawable, because the getter reads the new
        // rippleDrawable.
        ShapeDrawable innerDrawable = getInnerShapeDrawable(false);
        if (innerDrawable != null) {
            innerDrawable.setElevation(elevation);
            // This copies the button's current pressed, focused and other states into the new
            // drawable, so it does not start out in its default state.
            innerDrawable.setState(button.getDrawableState());
        }
    }

    /**
     * Reapplies the stroke width and stroke colors to the existing inner layer (index 1) and outer
     * layer (index 0) without building a new background. It does nothing before updateBackground
     * has run.
     */
    public final void updateTintColors() {
        ShapeDrawable innerDrawable = getInnerShapeDrawable(false);
        ShapeDrawable outerDrawable = getInnerShapeDrawable(true);
        
        if (innerDrawable != null) {
            innerDrawable.state.strokeWidth = cornerRadius;
            innerDrawable.invalidateSelf();
            ShapeDrawable.ShapeState innerState = innerDrawable.state;
            if (innerState.strokeColor != strokeColor) {
                innerState.strokeColor = strokeColor;
                innerDrawable.onStateChange(innerDrawable.getState());
            }
            
            // The outer layer is updated only when the inner layer was found, because both come
            // from the same LayerDrawable.
            if (outerDrawable != null) {
                int backgroundColor = useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
                outerDrawable.state.strokeWidth = cornerRadius;
                outerDrawable.invalidateSelf();
                ColorStateList surfaceStroke = ColorStateList.valueOf(backgroundColor);
                ShapeDrawable.ShapeState outerState = outerDrawable.state;
                if (outerState.strokeColor != surfaceStroke) {
                    outerState.strokeColor = surfaceStroke;
                    outerDrawable.onStateChange(outerDrawable.getState());
                }
            }
        }
    }

    /**
     * Returns ripple layer 2 when one exists, otherwise layer 1. Ripples built by updateBackground
     * have exactly two layers, so this returns the mask.
     */
    public final Shapeable getOuterShapeDrawable() {
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            return (Shapeable)(rippleDrawable.getNumberOfLayers() > 2 
                ? rippleDrawable.getDrawable(2) 
                : rippleDrawable.getDrawable(1));
        }
        return null;
    }

    /**
     * Unwraps ripple layer 0 through its InsetDrawable to reach the LayerDrawable. With true it
     * returns index 0, the outer stroke layer, and with false it returns index 1, the tinted inner
     * shape.
     */
    public final ShapeDrawable getInnerShapeDrawable(boolean isOuter) {
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            LayerDrawable layerDrawable = (LayerDrawable)
                ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable();
            return (ShapeDrawable)(isOuter ? layerDrawable.getDrawable(0) : layerDrawable.getDrawable(1));
        }
        return null;
    }
}
