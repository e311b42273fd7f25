/*
 * Turns a confirmed single tap into a pointer-down for its handler. onDown records the raw screen
 * point and onCancel clears it. A confirmed tap counts only if it stayed within touch slop and the
 * page editor did not take it. Then each BaseAnnotationModeHandler2 registered with the host runs
 * onDeactivate, and the owning handler's onPointerDown gets the view-local position.
 */
package annotations.sound;

import android.graphics.Point;
import android.view.MotionEvent;


import app.annotation.layout.ViewUtils;
import gesture.GestureAdapter;

public final class TapOutsideGestureListener extends GestureAdapter {
   public Point lastDownPoint;
   public final BaseAnnotationModeHandler2 handler;

   public TapOutsideGestureListener(BaseAnnotationModeHandler2 handler) {
      this.handler = handler;
   }

   @Override
   public final void onCancel(MotionEvent event) {
      this.lastDownPoint = null;
   }

   @Override
   public final boolean onSingleTapConfirmed(MotionEvent event) {
      Point lastDownPoint = this.lastDownPoint;
      // Because of the && order, the page editor sees the event only after the slop test passes,
      // and taps it consumes go no further.
      if(lastDownPoint != null && !ViewUtils.isBeyondTouchSlop(this.handler.context, lastDownPoint.x, lastDownPoint.y, (int)event.getRawX(), (int)event.getRawY()) && !this.handler.pageView.getPageEditor().handleTouchEvent(event)) {
         for(AnnotationModeHandler modeHandler : this.handler.host.modeHandlers) {
            if(modeHandler instanceof BaseAnnotationModeHandler2) {
               ((BaseAnnotationModeHandler2)modeHandler).onDeactivate();
            }
         }

         this.handler.onPointerDown(event.getX(), event.getY());
         // Cleared so that a further confirmation without a new down is ignored.
         this.lastDownPoint = null;
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void onDown(MotionEvent event) {
      this.lastDownPoint = new Point((int)event.getRawX(), (int)event.getRawY());
   }

   @Override
   public final boolean acceptsTap(MotionEvent event) {
      return true;
   }
}
