/*
 * Serializable paragraph with an id and a list of FontFace spans. hasSpan reports whether any span
 * has a given bold and italic pair, and toString joins the id and the spans.
 */
package app.model;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Paragraph {

   public final String id;
   public final List<FontFace> spans;
   public static final ParagraphCompanion Companion = new ParagraphCompanion();
   /**
    * Slot 1 serializes spans as a list of FontFace, while id has no entry.
    */
   public static final KSerializer[] childSerializers = new KSerializer[]{(KSerializer)null, (KSerializer)(new ArrayListSerializer((KSerializer)FontFaceSerializer.INSTANCE))};

   public final boolean hasSpan(boolean bold, boolean italic) {
      List spans = this.spans;

      // A List is always a Collection, so this test only skips empty lists, which give false.
      if (!(spans instanceof Collection) || !spans.isEmpty()) {
         Iterator span = spans.iterator();

         FontFace fontFace;
         do {
            if (!span.hasNext()) {
               return false;
            }

            // The loop runs until one span matches both flags. For example, a single span with
            // bold set and italic clear gives true for (true, false) and false for (true, true).
            fontFace = (FontFace)span.next();
         } while(fontFace.bold != bold || fontFace.italic != italic);

         return true;
      }

      return false;
   }

   @Override
   public String toString() {
      return this.id + " " + this.spans;
   }

   public Paragraph(int seen1, String id, List spans) {

      if (3 != (seen1 & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 3, ParagraphSerializer.INSTANCE.getDescriptor());
      }
      this.id = id;
      this.spans = spans;
   }
}
