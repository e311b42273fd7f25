package app.model;

import kotlinx.serialization.KSerializer;

public final class Rect {
   /**
    * Returns the BlockContentSerializer singleton used for BlockContent values.
    */
   public final KSerializer<BlockContent> serializer() {
      return BlockContentSerializer.INSTANCE;
   }
}
