/*
 * Observes a Maybe that yields the URI of a saved copy of the edited document. A result dismisses
 * the progress dialog and hands the URI to the editor's export listener. An empty result means the
 * save was canceled: it dismisses the dialog and only logs. An error reuses the progress dialog to
 * show the save-failed message and logs the throwable.
 */
package app.editor;

import android.content.Context;
import android.net.Uri;

import com.pspdfkit.R;
import com.pspdfkit.ui.document.editor.DocumentEditorProgressDialog;
import com.pspdfkit.utils.PdfLog;

import app.rx.observers.BaseMaybeObserver;

public final class DocumentExportCallback extends BaseMaybeObserver<Uri> {

  public final DocumentEditor editor;

  public final DocumentEditorProgressDialog progressDialog;

  public final Context context;

  public DocumentExportCallback(DocumentEditor editor, DocumentEditorProgressDialog progressDialog, Context context) {
    this.editor = editor;
    this.progressDialog = progressDialog;
    this.context = context;
  }

  @Override
  public void onSuccess(Uri savedFileUri) {
    progressDialog.dismiss();
    // exportListener is read when the result arrives, so it must be set on the editor by then.
    this.editor.exportListener.onDocumentExported(savedFileUri);
  }

  @Override
  public void onComplete() {
    progressDialog.dismiss();
    PdfLog.d("PSPDFKit.DocumentEditor", "Document saving was canceled.");
  }

  @Override
  public void onError(Throwable throwable) {
    // This path does not call dismiss; the progress dialog is left to showErrorDialog to present
    // the failure.
    progressDialog.showErrorDialog(context, R.string.pspdf__document_could_not_be_saved);
    PdfLog.e("PSPDFKit.DocumentEditor", throwable, "Document couldn't be saved.");
  }
}
