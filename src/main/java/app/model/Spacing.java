/*
 * Serializable spacing setting made of a float amount and a visible flag.
 */
package app.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Spacing {

   public final float amount;
   public final boolean visible;
   public static final SpacingCompanion Companion = new SpacingCompanion();

   public Spacing(int seen1, float amount, boolean visible) {

      // Both fields are required, since mask 3 checks seen1 bits 0 and 1.
      if (3 != (seen1 & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 3, SpacingSerializer.INSTANCE.getDescriptor());
      }
      this.amount = amount;
      this.visible = visible;
   }

}
