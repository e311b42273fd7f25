/*
 * Deferred action that makes its view visible on execute; cancel does nothing.
 */
package app.ui.view;

import android.view.View;

public final class ShowViewAction implements DeferredAction {
   public final View view;

   public ShowViewAction(View view) {
      this.view = view;
   }

   @Override
   public final void execute() {
      View view = this.view;
      if(view != null) {
         // 0 is View.VISIBLE; a null view is skipped.
         view.setVisibility(0);
      }

   }

   @Override
   public final void cancel() {
   }
}
