/*
 * Returns the shared IntPairSerializer instance for IntPair values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class IntPairCompanion {
   public final KSerializer<IntPair> serializer() {
      return IntPairSerializer.INSTANCE;
   }
}
