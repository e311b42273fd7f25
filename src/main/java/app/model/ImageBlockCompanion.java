/*
 * Returns the shared ImageBlockSerializer instance for ImageBlock values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ImageBlockCompanion {
   public final KSerializer<ImageBlock> serializer() {
      return ImageBlockSerializer.INSTANCE;
   }
}
