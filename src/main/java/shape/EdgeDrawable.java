package shape;

/**
 * A drawable whose edge follows a ShapeAppearanceModel.
 */
public interface EdgeDrawable {

    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
