/*
 * Returns the shared IntPointSerializer instance for IntPoint values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class IntPointCompanion {
   public final KSerializer<IntPoint> serializer() {
      return IntPointSerializer.INSTANCE;
   }
}
