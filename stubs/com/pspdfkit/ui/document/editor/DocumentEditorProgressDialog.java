// Stand-in for the PDF SDK's document-editor progress dialog
// (com.pspdfkit.ui.document.editor.DocumentEditorProgressDialog): one dialog at a time, either an
// indeterminate progress message or an error message with an OK button.
package com.pspdfkit.ui.document.editor;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

public class DocumentEditorProgressDialog {
    @Nullable private Dialog dialog;

    @Nullable
    public Dialog getDialog() {
        return dialog;
    }

    @SuppressWarnings("deprecation")
    public void showIndeterminateProgressDialog(Context context, @StringRes int message) {
        dismiss();
        ProgressDialog progress = new ProgressDialog(context);
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        progress.setMessage(context.getString(message));
        progress.show();
        dialog = progress;
    }

    /** Replaces the progress message with the error. */
    public void showErrorDialog(Context context, @StringRes int message) {
        dismiss();
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
