/*
 * Returns the shared DocumentSerializer instance for Document values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class DocumentCompanion {
   public final KSerializer<Document> serializer() {
      return DocumentSerializer.INSTANCE;
   }
}
