/*
 * List built from the handler's baseItems in order, with the value 3 appended last.
 */
package annotations.sound;

import java.util.ArrayList;

public final class PageSelectionList extends ArrayList {
   public PageSelectionList(BaseAnnotationModeHandler handler) {
      this.addAll(handler.baseItems);
      this.add(3);
   }
}
