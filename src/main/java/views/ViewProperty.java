package views;

/**
 * A property kept for a view in ViewHelper.viewProperties.
 */
public interface ViewProperty {
}
