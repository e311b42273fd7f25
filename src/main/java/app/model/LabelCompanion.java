/*
 * Returns the shared LabelSerializer instance for Label values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class LabelCompanion {
   public final KSerializer<Label> serializer() {
      return LabelSerializer.INSTANCE;
   }
}
