/*
 * Returns the shared Rect2Serializer instance for Rect2 values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class RectCompanion {
   public final KSerializer<Rect2> serializer() {
      return Rect2Serializer.INSTANCE;
   }
}
