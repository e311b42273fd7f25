/*
 * Drives taps for a page editor mode handler. onDown stores the raw screen position in the
 * handler's shared downPoint, and onUp clears it. onSingleTapConfirmed acts only when a stored
 * point exists and the tap stayed within touch slop of it. Before the handler handles the tap,
 * each page editor handler registered with the host that has an edited element finishes that edit
 * and drops it.
 */
package annotations.sound;

import android.graphics.Point;
import android.view.MotionEvent;

import java.util.Iterator;

import app.annotation.layout.ViewUtils;
import app.scroll.util.GestureListenerAdapter;

public final class AnnotationGestureListener extends GestureListenerAdapter {
   public final PageEditorModeHandler handler;

   public AnnotationGestureListener(PageEditorModeHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void onUp(MotionEvent event) {
      this.handler.downPoint = null;
   }

   @Override
   public final boolean onDown(MotionEvent event) {
      PageEditorModeHandler handler = this.handler;
      // Raw coordinates are used so the slop check compares screen positions, whatever the view's
      // scroll or offset.
      handler.downPoint = new Point((int)event.getRawX(), (int)event.getRawY());
      // Returning true keeps the detector reporting the rest of this gesture to the listener.
      return true;
   }

   @Override
   public final boolean onSingleTapConfirmed(MotionEvent event) {
      PageEditorModeHandler handler = this.handler;
      Point downPoint = handler.downPoint;
      if(downPoint != null && !ViewUtils.isBeyondTouchSlop(handler.context, downPoint.x, downPoint.y, (int)event.getRawX(), (int)event.getRawY())) {
         Iterator iterator = this.handler.host.modeHandlers.iterator();

         // Finish editing in every page editor handler before handling the tap.
         while(iterator.hasNext()) {
            AnnotationModeHandler modeHandler = (AnnotationModeHandler)iterator.next();
            if(modeHandler instanceof PageEditorModeHandler) {
               PageEditorModeHandler editorHandler = (PageEditorModeHandler)modeHandler;
               boolean isThisHandler;
               // Tells finishEditing whether the edit being closed belongs to the handler that
               // received the tap.
               if(modeHandler == this.handler) {
                  isThisHandler = true;
               } else {
                  isThisHandler = false;
               }

               if(editorHandler.editedElement != null) {
                  editorHandler.pageView.getPageEditor().finishEditing(false, isThisHandler, false);
                  // Clearing the element stops a later tap from finishing the same edit a second
                  // time.
                  editorHandler.editedElement = null;
               }
            }
         }

         // View-local coordinates, not the raw ones used for the slop check, go to handleTap.
         this.handler.handleTap(event.getX(), event.getY());
         return true;
      } else {
         return false;
      }
   }
}
