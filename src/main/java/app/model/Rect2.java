/*
 * Serializable record of integer left and top values with a string label.
 */
package app.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Rect2 {

   public final int left;
   public final int top;
   public final String label;

   public static final RectCompanion Companion = new RectCompanion();

   public Rect2(int seen1, int left, int top, String label) {

      // Mask 7 requires left, top and label, which are bits 0 to 2 of seen1.
      if (7 != (seen1 & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 7, Rect2Serializer.INSTANCE.getDescriptor());
      }
      this.left = left;
      this.top = top;
      this.label = label;
   }

}
