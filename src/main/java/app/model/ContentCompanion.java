/*
 * Reads Content's serializer from its lazySerializer holder and casts it to the typed KSerializer.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ContentCompanion {
   public final KSerializer<Content> serializer() {
      return (KSerializer)Content.lazySerializer.getValue();
   }
}
