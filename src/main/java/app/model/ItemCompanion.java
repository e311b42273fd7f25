/*
 * Returns the shared ItemSerializer instance for Item values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ItemCompanion {
   public final KSerializer<Item> serializer() {
      return ItemSerializer.INSTANCE;
   }
}
