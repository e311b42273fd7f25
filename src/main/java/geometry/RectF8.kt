package geometry

/** A quadrilateral given by its four corners (x1, y1 ... x4, y4), as a text markup annotation stores each marked rectangle. */
data class RectF8(
  val x1: Float, val y1: Float, val x2: Float, val y2: Float,
  val x3: Float, val y3: Float, val x4: Float, val y4: Float,
)
