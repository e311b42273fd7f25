/*
 * Returns the shared RegionSerializer instance for Region values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class RegionCompanion {
   public final KSerializer<Region> serializer() {
      return RegionSerializer.INSTANCE;
   }
}
