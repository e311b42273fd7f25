/*
 * Deferred click that, when executed, forwards its row and view index to the owner's
 * iconLoadListener; cancel does nothing.
 */
package app.ui.view;

public final class RowClickAction implements DeferredAction {
   public final CameraUnavailable owner;
   public final int rowIndex;
   public final int viewIndex;

   public RowClickAction(CameraUnavailable owner, int rowIndex, int viewIndex) {
      this.owner = owner;
      this.rowIndex = rowIndex;
      this.viewIndex = viewIndex;
   }

   @Override
   public final void execute() {
      // The listener is read at execution time, so if it is null then, the action does nothing.
      ItemClickListener listener = this.owner.iconLoadListener;
      if(listener != null) {
         listener.onIndependentViewClicked(this.rowIndex, this.viewIndex);
      }

   }

   @Override
   public final void cancel() {
   }
}
