/*
 * Returns the shared SpacingSerializer instance for Spacing values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class SpacingCompanion {
   public final KSerializer<Spacing> serializer() {
      return SpacingSerializer.INSTANCE;
   }
}
