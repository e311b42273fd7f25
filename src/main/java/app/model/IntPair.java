/*
 * Serializable pair of ints, with one constructor for direct use and one for deserialization.
 */
package app.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class IntPair {
   public final int first;
   public final int second;
   public static final IntPairCompanion Companion = new IntPairCompanion();

   public IntPair(int first, int second) {
      this.first = first;
      this.second = second;
   }

   /**
    * This is the deserialization path: mask 3 requires both first (bit 0) and second (bit 1) in
    * seen1.
    */
   public IntPair(int seen1, int first, int second) {
      if (3 != (seen1 & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 3, IntPairSerializer.INSTANCE.getDescriptor());
      }
      this.first = first;
      this.second = second;

   }

}
