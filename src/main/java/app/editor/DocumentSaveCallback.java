/*
 * Observes the Completable that saves the edited document in place. On completion it dismisses the
 * progress dialog and calls onDocumentSaved on the editor's export listener. On error it shows the
 * save-failed message through the progress dialog and logs the throwable, so the listener is not
 * notified.
 */
package app.editor;

import android.content.Context;

import com.pspdfkit.R;
import com.pspdfkit.ui.document.editor.DocumentEditorProgressDialog;
import com.pspdfkit.utils.PdfLog;

import app.rx.observers.LoggingCompletableObserver;

public final class DocumentSaveCallback extends LoggingCompletableObserver {

  public final DocumentEditor editor;

  public final DocumentEditorProgressDialog progressDialog;

  public final Context context;

  public DocumentSaveCallback(DocumentEditor editor, DocumentEditorProgressDialog progressDialog, Context context) {
    this.editor = editor;
    this.progressDialog = progressDialog;
    this.context = context;
  }

  @Override
  public void onComplete() {
    progressDialog.dismiss();
    this.editor.exportListener.onDocumentSaved();
  }

  @Override
  public void onError(Throwable throwable) {
    progressDialog.showErrorDialog(context, R.string.pspdf__document_could_not_be_saved);
    PdfLog.e("PSPDFKit.DocumentEditor", throwable, "Document couldn't be saved.");
  }
}
