/*
 * Returns the shared TextBlock2Serializer instance for TextBlock2 values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class TextBlock2Companion {
   public final KSerializer<TextBlock2> serializer() {
      return TextBlock2Serializer.INSTANCE;
   }
}
