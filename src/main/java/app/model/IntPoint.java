/*
 * Serializable integer point, built only through its deserialization constructor.
 */
package app.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class IntPoint {

   public final int x;
   public final int y;
   public static final IntPointCompanion Companion = new IntPointCompanion();

   public IntPoint(int seen1, int x, int y) {

      // Mask 3 requires x (bit 0) and y (bit 1).
      if (3 != (seen1 & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 3, IntPointSerializer.INSTANCE.getDescriptor());
      }
      this.x = x;
      this.y = y;

   }

}
