/*
 * Ends a page editor handler's current edit when the document reports a change to a page other
 * than the handler's and that page view is fully off screen. getLocalVisibleRect returns false
 * when no part of the view is visible. The edited element is then cleared so the same edit is not
 * finished twice.
 */
package annotations.sound;

import android.graphics.Rect;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.listeners.SimpleDocumentListener;

public final class DocumentPageChangeListener extends SimpleDocumentListener {
   public final PageEditorModeHandler handler;

   public DocumentPageChangeListener(PageEditorModeHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void onPageChanged(PdfDocument document, int pageIndex) {
      // Leave editing when the edited page is no longer the current one and is off screen.
      if(pageIndex != this.handler.pageView.getState().pageIndex && !this.handler.pageView.getLocalVisibleRect(new Rect())) {
         PageEditorModeHandler handler = this.handler;
         if(handler.editedElement != null) {
            handler.pageView.getPageEditor().finishEditing(false, false, false);
            handler.editedElement = null;
         }
      }

   }
}
