/*
 * Returns the shared FontFaceSerializer instance for FontFace values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class SpanListCompanion {
   public final KSerializer<FontFace> serializer() {
      return FontFaceSerializer.INSTANCE;
   }
}
