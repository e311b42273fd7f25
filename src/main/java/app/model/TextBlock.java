/*
 * Serializable Block2 holding a Point2 named style and a Spacing named bounds; getStyle returns
 * the Point2.
 */
package app.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TextBlock extends Block2 {

   public final Point2 style;
   public final Spacing bounds;
   public static final TextBlockCompanion Companion = new TextBlockCompanion();

   public TextBlock(int seen1, Point2 style, Spacing bounds) {
      super();
      if (3 != (seen1 & 3)) {
         // Both fields are required; the descriptor comes from TextBlockStateEssentialsSerializer,
         // the same serializer that TextBlockCompanion returns.
         PluginExceptionsKt.throwMissingFieldException(seen1, 3, TextBlockStateEssentialsSerializer.INSTANCE.getDescriptor());
      }
      this.style = style;
      this.bounds = bounds;
   }

   @Override
   public final Point2 getStyle() {
      return this.style;
   }

}
