/*
 * Enumerates the two marker shapes, square and circle.
 */
package app.annotations.shape;

public enum MarkerShape {
  SQUARE, CIRCLE;
}
