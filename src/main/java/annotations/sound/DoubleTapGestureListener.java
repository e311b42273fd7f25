/*
 * Routes a double tap to the handler's onDoubleTapAt only when hitTest reports content under it,
 * in view coordinates; other double taps get the adapter's default result.
 */
package annotations.sound;

import android.view.MotionEvent;

import app.scroll.util.GestureListenerAdapter;

public final class DoubleTapGestureListener extends GestureListenerAdapter {
   public final BaseAnnotationModeHandler handler;

   public DoubleTapGestureListener(BaseAnnotationModeHandler handler) {
      this.handler = handler;
   }

   @Override
   public final boolean onDoubleTap(MotionEvent event) {
      if(this.handler.hitTest(event.getX(), event.getY())) {
         this.handler.onDoubleTapAt(event.getX(), event.getY());
         return true;
      } else {
         return super.onDoubleTap(event);
      }
   }
}
