package app.geometry.points;

/** The eight handle positions on a selected annotation's frame: its corners and edge midpoints. */
public enum PointPosition {
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    CENTER_RIGHT,
    BOTTOM_RIGHT,
    BOTTOM_CENTER,
    BOTTOM_LEFT,
    CENTER_LEFT
}
