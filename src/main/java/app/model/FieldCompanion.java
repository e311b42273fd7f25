/*
 * Returns the shared FieldSerializer instance for Field values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class FieldCompanion {
   public final KSerializer<Field> serializer() {
      return FieldSerializer.INSTANCE;
   }
}
