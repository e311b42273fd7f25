/*
 * Serializable float point, with one constructor for direct use and one for deserialization.
 */
package app.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Point2 {

   public final float x;
   public final float y;

   public static final PointCompanion Companion = new PointCompanion();

   public Point2(float x, float y) {
      this.x = x;
      this.y = y;
   }

   public Point2(int seen1, float x, float y) {
      // x (bit 0) and y (bit 1) must both be present, or a missing-field error is thrown.
      if (3 != (seen1 & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 3, Point2Serializer.INSTANCE.getDescriptor());
      }
      this.x = x;
      this.y = y;
   }

}
