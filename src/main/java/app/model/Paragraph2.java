/*
 * Serializable Block2 whose five properties (bounds, style, format, scale and kind) must all be
 * present. getStyle answers with the Point2 in bounds, and getSpacing answers with format.
 */
package app.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Paragraph2 extends Block2 {

   public final Point2 bounds;
   public final Content style;
   public final Spacing format;
   public final float scale;
   public final StyleChange kind;
   public static final Paragraph2Companion Companion = new Paragraph2Companion();
   /**
    * Only the second property, style, gets an entry, and that entry comes from Content's
    * companion, which reads Content's lazily held serializer.
    */
   public static final KSerializer[] childSerializers = new KSerializer[]{(KSerializer)null, (KSerializer)Content.Companion.serializer(), (KSerializer)null, (KSerializer)null, (KSerializer)null};

   @Override
   public final Point2 getStyle() {
      return this.bounds;
   }

   public final Spacing getSpacing() {
      return this.format;
   }

   public Paragraph2(int seen1, Point2 bounds, Content style, Spacing format, float scale, StyleChange kind) {
      super();
      // Mask 31 sets bits 0 to 4, one per property, so all five are required.
      if (31 != (seen1 & 31)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 31, Paragraph2Serializer.INSTANCE.getDescriptor());
      }

      this.bounds = bounds;
      this.style = style;
      this.format = format;
      this.scale = scale;
      this.kind = kind;
   }

}
