package app.model;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared StyledTextSerializer instance for StyledText values.
 */
public final class StyledTextCompanion {
   public final KSerializer<StyledText> serializer() {
      return StyledTextSerializer.INSTANCE;
   }
}
