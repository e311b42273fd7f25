/*
 * Returns the shared ParagraphSerializer instance for Paragraph values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ParagraphCompanion {
   public final KSerializer<Paragraph> serializer() {
      return ParagraphSerializer.INSTANCE;
   }
}
