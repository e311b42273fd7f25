/*
 * Serializable holder of a list named spans whose items are Page2; getPages returns the same list
 * typed as Page2.
 */
package app.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Line {

   public final List spans;
   public static final LineCompanion Companion = new LineCompanion();
   /**
    * Slot 0 serializes spans as an ArrayList of Page2 through Page2Serializer.
    */
   public static final KSerializer[] childSerializers = new KSerializer[]{(KSerializer)(new ArrayListSerializer((KSerializer)Page2Serializer.INSTANCE))};

   public final List getSpans() {
      return this.spans;
   }

   /** The lines of a laid-out text block: each span is one line of styled runs. */
   public final List<Page2> getPages() {
      // Returns the very list that spans holds, cast without a copy.
      return (List<Page2>) this.spans;
   }

   public Line(int seen1, List spans) {

      // spans is required, so bit 0 of seen1 must be set.
      if (1 != (seen1 & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 1, LineSerializer.INSTANCE.getDescriptor());
      }
      this.spans = spans;
   }
}
