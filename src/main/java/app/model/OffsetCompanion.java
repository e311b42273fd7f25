/*
 * Returns LineSpacingSerializer, the serializer used for Offset values, which Offset's constructor
 * also names.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class OffsetCompanion {
   public final KSerializer<Offset> serializer() {
      return LineSpacingSerializer.INSTANCE;
   }
}
