/*
 * Gesture side of text selection. onDown marks the gesture active only while the handler reports
 * NO_DRAG, stores the start point and returns that flag; onUp clears the flag. A long press looks
 * up text rectangles at the start point within the handler's hit area and, when some are found,
 * makes them the selection. A confirmed single tap clears the selection and keeps the current drag
 * state.
 */
package annotations.sound;

import android.view.MotionEvent;

import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.datastructures.TextSelectionRectangles;

import app.annotations.touch.PageView2;
import app.scroll.util.GestureListenerAdapter;
import document.PdfDocument2;

public final class TextSelectionGestureListener extends GestureListenerAdapter {
   public float startX;
   public float startY;
   public boolean active;
   public final TextSelectionModeHandler handler;

   public TextSelectionGestureListener(TextSelectionModeHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void onUp(MotionEvent event) {
      this.active = false;
   }

   @Override
   public final boolean onDown(MotionEvent event) {
      boolean active;
      if(this.handler.dragState == DragState.NO_DRAG) {
         active = true;
      } else {
         active = false;
      }

      this.active = active;
      this.startX = event.getX();
      this.startY = event.getY();
      // Returning false during a handle drag tells the detector not to follow this gesture.
      return this.active;
   }

   @Override
   public final void onLongPress(MotionEvent event) {
      if(this.active) {
         TextSelectionModeHandler handler = this.handler;
         // Drag state is checked again, as it can have changed since onDown.
         if(handler.dragState == DragState.NO_DRAG) {
            // The stored down point is used, not the position of the long-press event.
            float x = this.startX;
            float y = this.startY;
            PageView2 pageView;
            TextSelectionRectangles rectangles;
            // Without page text or a page view there is nothing to hit, so no selection is made.
            if(handler.pageText != null && (pageView = handler.pageView) != null) {
               PdfDocument2 document = pageView.getState().document;
               int pageIndex = this.handler.pageView.getState().pageIndex;
               TextSelectionModeHandler selectionHandler = this.handler;
               rectangles = TextSelectionModeHandler.getTextRectsAt(x, y, selectionHandler.hitArea, document, pageIndex, selectionHandler.pageText);
            } else {
               rectangles = null;
            }

            // Select the text under the long press.
            if(rectangles != null) {
               PageView2 currentPageView = this.handler.pageView;
               if(currentPageView != null) {
                  PdfDocument2 document = currentPageView.getState().document;
                  int pageIndex = this.handler.pageView.getState().pageIndex;
                  // The new selection starts with no handle dragged.
                  this.handler.setSelection(TextSelection.fromTextRects(document, pageIndex, rectangles), DragState.NO_DRAG);
               }
            }
         }
      }

   }

   @Override
   public final boolean onSingleTapConfirmed(MotionEvent event) {
      if(this.active) {
         TextSelectionModeHandler handler = this.handler;
         handler.setSelection((TextSelection)null, handler.dragState);
         // Clearing active makes a later confirmation in the same gesture return false.
         this.active = false;
         return true;
      } else {
         return false;
      }
   }
}
