package shape;

/**
 * The shape of a ShapeDrawable: a rectangle whose corners are rounded by cornerSize pixels.
 */
public final class ShapeAppearanceModel {

    public final float cornerSize;

    public ShapeAppearanceModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
