/*
 * Serializable segment between two IntPoint ends, start and end.
 */
package app.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Segment {
   public final IntPoint start;
   public final IntPoint end;
   public static final SegmentCompanion Companion = new SegmentCompanion();

   public Segment(int seen1, IntPoint start, IntPoint end) {

      // Both ends are required; if seen1 lacks bit 0 or bit 1, a missing-field error is thrown.
      if (3 != (seen1 & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 3, SegmentSerializer.INSTANCE.getDescriptor());
      }
      this.start = start;
      this.end = end;

   }

}
