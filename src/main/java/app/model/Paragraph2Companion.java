/*
 * Returns the shared Paragraph2Serializer instance for Paragraph2 values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class Paragraph2Companion {
   public final KSerializer<Paragraph2> serializer() {
      return Paragraph2Serializer.INSTANCE;
   }
}
