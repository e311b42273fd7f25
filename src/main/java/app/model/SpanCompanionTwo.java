/*
 * Returns the shared InspectorValuesSerializer instance for InspectorValues values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class SpanCompanionTwo {
   public final KSerializer<InspectorValues> serializer() {
      return InspectorValuesSerializer.INSTANCE;
   }
}
