/*
 * Returns the shared StyleChangeSerializer instance for StyleChange values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class RunCompanion {
   public final KSerializer<StyleChange> serializer() {
      return StyleChangeSerializer.INSTANCE;
   }
}
