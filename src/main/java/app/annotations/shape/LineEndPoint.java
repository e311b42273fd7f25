/*
 * Mutable result of computeLineEnd: adjusted end position and angle in radians.
 */
package app.annotations.shape;

public final class LineEndPoint {
  public float x = 0;
  public float y = 0;
  public float angle = 0;
}
