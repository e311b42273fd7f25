/*
 * Returns the shared Page2Serializer instance for Page2 values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class PageCompanion {
   public final KSerializer<Page2> serializer() {
      return Page2Serializer.INSTANCE;
   }
}
