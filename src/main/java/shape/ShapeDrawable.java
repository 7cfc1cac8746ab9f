/*
 * Paints a rounded rectangle whose colours come from a tint list and a stroke colour list,
 * resolved for the current drawable state. Each setter that changes a colour input (elevation,
 * theme overlay, tint, tint mode, alpha) reruns onStateChange. onStateChange resolves both
 * colours, lightens an opaque fill by the elevation overlay, loads the results into the two paints
 * and invalidates. draw only reads those paints, the shape model and the stroke width, so colours
 * stay fixed until the next onStateChange, while a new shape or stroke width shows on the next
 * draw.
 */
package shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.sylenia.animateddrawings.R;

/**
 * A rectangle rounded by the top-left corner size of its ShapeAppearanceModel, filled with the
 * tint for the current state and stroked with the colour and width of its state. A new stroke
 * colour takes effect through onStateChange.
 */
public class ShapeDrawable extends Drawable implements Shapeable {

    /**
     * Public and mutable, read on every draw and every state change; isStateful also looks at its
     * colour list.
     */
    public static final class ShapeState {
        public float strokeWidth;
        public ColorStateList strokeColor;
    }

    public final ShapeState state = new ShapeState();
    private ShapeAppearanceModel shapeAppearanceModel;
    private ColorStateList tint;
    private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    /**
     * Runs from 0 to 255 as given to setAlpha, and scales both the fill paint and the stroke
     * colour's own alpha.
     */
    private int alpha = 255;
    private float elevation;
    // The theme's elevation overlay colour, or 0 where the theme has no overlay.
    private int overlayColor;
    /**
     * Last colours resolved by onStateChange, kept only so it can report whether a state change
     * altered anything.
     */
    private int fillColor;
    private int strokeColor;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused across draws and reset from the bounds at the start of each draw, because the stroke
     * step insets it in place.
     */
    private final RectF rect = new RectF();

    public ShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        fillPaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Resolves the initial colours so the paints match the state before the first draw; with
        // no tint and no stroke colour both come out transparent.
        onStateChange(getState());
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        // Corners are read at draw time and colours do not depend on the shape, so a redraw is
        // enough.
        invalidateSelf();
    }

    @Override
    public ShapeAppearanceModel getShapeAppearanceModel() {
        return shapeAppearanceModel;
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
        onStateChange(getState());
    }

    /** Takes the overlay that lightens the opaque fill of a raised shape from the theme. */
    public void initializeElevationOverlay(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(
                new int[]{R.attr.elevationOverlayEnabled, R.attr.elevationOverlayColor});
        // Indices 0 and 1 follow the order of the attribute array above, and the colour is read
        // only when the flag is true.
        overlayColor = attributes.getBoolean(0, false) ? attributes.getColor(1, 0) : 0;
        attributes.recycle();
        onStateChange(getState());
    }

    @Override
    public void setTintList(ColorStateList tint) {
        this.tint = tint;
        onStateChange(getState());
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        onStateChange(getState());
    }

    /**
     * The fill follows the tint alone, so a colour filter is not drawn: AppCompat passes a view's
     * background tint to its background as one.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        onStateChange(getState());
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        // Only a stateful tint or stroke list makes the drawable stateful; otherwise every state
        // resolves to the same colours.
        return (tint != null && tint.isStateful())
                || (state.strokeColor != null && state.strokeColor.isStateful());
    }

    /** Resolves the fill and stroke colours for the state; true when either changed. */
    @Override
    public boolean onStateChange(int[] stateSet) {
        // A missing tint gives a transparent fill; a state not in the list falls back to the
        // list's default colour.
        int fill = tint == null ? Color.TRANSPARENT : tint.getColorForState(stateSet, tint.getDefaultColor());
        // The overlay is applied only to a fully opaque fill on a raised shape, so translucent
        // tints keep their colour.
        if (overlayColor != 0 && elevation > 0 && Color.alpha(fill) == 255) {
            // Overlay opacity grows with the log of the elevation: elevation 1 gives (4.5 × ln 2 +
            // 2) × 255 / 100 ≈ 5.12 × 2.55 ≈ 13.
            int overlayAlpha = Math.round((4.5f * (float) Math.log(elevation + 1) + 2f) * 255 / 100);
            // The overlay colour at that alpha is composited over the fill, which leaves the fill
            // opaque but lighter.
            fill = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, overlayAlpha), fill);
        }
        ColorStateList strokeColors = state.strokeColor;
        int stroke = strokeColors == null
                ? Color.TRANSPARENT : strokeColors.getColorForState(stateSet, strokeColors.getDefaultColor());
        // Compared before the new colours are stored, so the result reflects this call alone.
        boolean changed = fill != fillColor || stroke != strokeColor;
        fillColor = fill;
        strokeColor = stroke;
        // An opaque shape, tinted in tintMode.
        fillPaint.setAlpha(alpha);
        // The fill paint stays white and the colour filter carries the colour, so the tint mode
        // decides how the colour combines with that white.
        fillPaint.setColorFilter(new PorterDuffColorFilter(fill, tintMode));
        strokePaint.setColor(stroke);
        // setAlpha replaces the colour's own alpha, so the two are multiplied: a stroke alpha of
        // 255 at drawable alpha 128 gives 128.
        strokePaint.setAlpha(Color.alpha(stroke) * alpha / 255);
        // Invalidates even when nothing changed, so each setter that calls this method also causes
        // a redraw.
        invalidateSelf();
        return changed;
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        // Measured against the full bounds and used for both the fill and the inset stroke, so the
        // stroke keeps the fill's radius.
        float corner = shapeAppearanceModel.getTopLeftCornerSize().getCornerSize(rect);
        canvas.drawRoundRect(rect, corner, corner, fillPaint);
        // A zero or negative width draws the fill alone.
        if (state.strokeWidth > 0) {
            // The stroke lies inside the bounds.
            float half = state.strokeWidth / 2;
            // The stroke is centred on the rect's edge, so insetting by half its width keeps it in
            // the bounds: width 4 on 0,0,100,40 draws along 2,2,98,38.
            rect.inset(half, half);
            strokePaint.setStrokeWidth(state.strokeWidth);
            canvas.drawRoundRect(rect, corner, corner, strokePaint);
        }
    }
}
