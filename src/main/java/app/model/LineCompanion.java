/*
 * Returns the shared LineSerializer instance for Line values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class LineCompanion {
   public final KSerializer<Line> serializer() {
      return LineSerializer.INSTANCE;
   }
}
