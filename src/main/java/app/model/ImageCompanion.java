/*
 * Returns the shared ImageSerializer instance for Image values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ImageCompanion {
   public final KSerializer<Image> serializer() {
      return ImageSerializer.INSTANCE;
   }
}
