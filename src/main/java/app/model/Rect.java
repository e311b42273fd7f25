/*
 * Returns the shared ContentBlockSerializer instance for ContentBlock values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class Rect {
   public final KSerializer<ContentBlock> serializer() {
      return ContentBlockSerializer.INSTANCE;
   }
}
