/*
 * Returns the shared Point2Serializer instance for Point2 values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class PointCompanion {
   public final KSerializer<Point2> serializer() {
      return Point2Serializer.INSTANCE;
   }
}
