package app.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Offset {
   public final float x;
   public final float y;
   public static final OffsetCompanion Companion = new OffsetCompanion();

   public final float getX() {
      return this.x;
   }

   public final float getY() {
      return this.y;
   }

   /** As a line's spacing: how far the line reaches above its baseline (its top). */
   public final float ascent() {
      return this.y;
   }

   /** As a line's spacing: how far the line reaches below its baseline (its bottom). */
   public final float descent() {
      return this.x;
   }

   /**
    * Both x and y are required: mask 3 checks seen1 bits 0 and 1, and a missing one throws.
    */
   public Offset(int seen1, float x, float y) {
      if (3 != (seen1 & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 3, LineSpacingSerializer.INSTANCE.getDescriptor());
      }

      this.x = x;
      this.y = y;
   }
}
