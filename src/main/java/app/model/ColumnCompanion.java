/*
 * Returns the shared ColumnSerializer instance for Column values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ColumnCompanion {
   public final KSerializer<Column> serializer() {
      return ColumnSerializer.INSTANCE;
   }
}
