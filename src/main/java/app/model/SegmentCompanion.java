/*
 * Returns the shared SegmentSerializer instance for Segment values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class SegmentCompanion {
   public final KSerializer<Segment> serializer() {
      return SegmentSerializer.INSTANCE;
   }
}
