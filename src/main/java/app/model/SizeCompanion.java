/*
 * Returns the shared Size2Serializer instance for Size2 values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class SizeCompanion {
   public final KSerializer<Size2> serializer() {
      return Size2Serializer.INSTANCE;
   }
}
