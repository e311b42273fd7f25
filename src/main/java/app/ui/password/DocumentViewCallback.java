/*
 * Callback that receives a DocumentView once it is available.
 */
package app.ui.password;

import com.pspdfkit.internal.views.document.DocumentView;

public interface DocumentViewCallback {
   void onDocumentViewReady(DocumentView documentView);
}
