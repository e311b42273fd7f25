/*
 * Serializable Block holding one required ContentBlock; getText returns a fixed string instead of
 * anything taken from the content.
 */
package app.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ImageBlock extends Block {

   public final ContentBlock content;
   public static final ImageBlockCompanion Companion = new ImageBlockCompanion();

   @Override
   public final ContentBlock getContent() {
      return this.content;
   }

   @Override
   public final String getText() {
      return "no text yet for this block";
   }

   public ImageBlock(int seen1, ContentBlock content) {
      super();
      // Bit 0 of seen1 marks content as read; without it, construction fails with a missing-field
      // error.
      if (1 != (seen1 & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 1, ImageBlockSerializer.INSTANCE.getDescriptor());
      }
      this.content = content;
   }

}
