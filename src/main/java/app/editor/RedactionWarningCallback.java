/*
 * Decides whether to warn before running an editing action when a redaction annotation is present.
 * If the Maybe emits an annotation, a confirmation dialog is shown and its OK button runs
 * onConfirm. If the Maybe completes empty, onConfirm runs straight away. An error dismisses the
 * progress dialog and logs, and onConfirm is not run.
 */
package app.editor;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.pspdfkit.R;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.ui.document.editor.DocumentEditorProgressDialog;
import com.pspdfkit.utils.PdfLog;

import app.rx.observers.BaseMaybeObserver;

public final class RedactionWarningCallback extends BaseMaybeObserver<Annotation> {

  public final Runnable onConfirm;

  public final DocumentEditorProgressDialog progressDialog;

  public final Context context;

  public RedactionWarningCallback(Runnable onConfirm, DocumentEditorProgressDialog progressDialog, Context context) {
    this.onConfirm = onConfirm;
    this.progressDialog = progressDialog;
    this.context = context;
  }

  @Override
  public void onSuccess(Annotation redactionAnnotation) {
    showRedactionWarning();
  }

  @Override
  public void onComplete() {
    // An empty result means no redaction annotation was found, so the action proceeds without
    // asking; onConfirm runs before the progress dialog is dismissed.
    onConfirm.run();
    progressDialog.dismiss();
  }

  @Override
  public void onError(Throwable throwable) {
    progressDialog.dismiss();
    PdfLog.e("PSPDFKit.DocumentEditor", throwable, "Redaction annotation cannot be processed.");
  }

  public void showRedactionWarning() {
    // Cancel passes a null listener, so choosing it only closes the alert and onConfirm is never
    // run.
    new AlertDialog.Builder(context)
        .setMessage(R.string.pspdf__redaction_editor_warning)
        .setPositiveButton(R.string.pspdf__ok, (dialog, which) -> onConfirm.run())
        .setNegativeButton(R.string.pspdf__cancel, null)
        .show();
    // The progress dialog is dismissed as soon as the alert is shown, not after the user answers
    // it.
    progressDialog.dismiss();
  }
}
