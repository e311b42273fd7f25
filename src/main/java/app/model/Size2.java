/*
 * Serializable float width and height, with one constructor for direct use and one for
 * deserialization.
 */
package app.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Size2 {

   public final float width;
   public final float height;
   public static final SizeCompanion Companion = new SizeCompanion();

   public Size2(float width, float height) {
      this.width = width;
      this.height = height;
   }

   public Size2(int seen1, float width, float height) {
      // Mask 3 requires width (bit 0) and height (bit 1).
      if (3 != (seen1 & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 3, Size2Serializer.INSTANCE.getDescriptor());
      }
      this.width = width;
      this.height = height;
   }

}
