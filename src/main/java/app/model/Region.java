/*
 * Serializable region that ties a UUID to a TextBlock and an ImageBlock. Its getters return those
 * fields as the Block2 and Block types that the overridden methods declare.
 */
package app.model;

import java.util.UUID;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Region extends RegionBase {

   public final UUID id;
   public final TextBlock block;
   public final ImageBlock image;
   public static final RegionCompanion Companion = new RegionCompanion();

   @Override
   public final UUID getId() {
      return this.id;
   }

   @Override
   public final Block2 getBlock() {
      return this.block;
   }

   @Override
   public final Block getImage() {
      return this.image;
   }

   public Region(int seen1, UUID id, TextBlock block, ImageBlock image) {
      super();
      // All three fields are required, since mask 7 covers bits 0 to 2 of seen1.
      if (7 != (seen1 & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 7, RegionSerializer.INSTANCE.getDescriptor());
      }
      this.id = id;
      this.block = block;
      this.image = image;

   }

}
