/*
 * One-time callback for a document view. When a() fires, it marks the controller's document as
 * shown at once. On the next animation frame it hides the progress indicator and clears the
 * loading drawable.
 */
package app.ui.password;

import android.graphics.drawable.Drawable;

import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.g_2;

public final class AnimatedDocumentListener implements g_2 {
   public final DocumentLoadingController handler;
   public final DocumentView view;

   public AnimatedDocumentListener(DocumentLoadingController handler, DocumentView view) {
      this.handler = handler;
      this.view = view;
   }

   @Override
   public final void a() {
      // Set before the posted work, so the flag is already true while the frame is pending.
      this.handler.documentShown = true;
      this.view.postOnAnimation(() -> {
         this.handler.setProgressVisible(false);
         this.handler.setLoadingDrawable((Drawable)null);
      });
      // Listen only once.
      this.view.b(this);
   }
}
