/*
 * Returns TextBlockStateEssentialsSerializer, the serializer used for TextBlock values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class TextBlockCompanion {
   public final KSerializer<TextBlock> serializer() {
      return TextBlockStateEssentialsSerializer.INSTANCE;
   }
}
