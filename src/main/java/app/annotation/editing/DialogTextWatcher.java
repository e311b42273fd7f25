/*
 * Mirrors each edit in the dialog's text field into the host's creatorName, then asks the host to
 * refresh that same AlertDialog.
 */
package app.annotation.editing;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import text.TextWatcherAdapter;

public final class DialogTextWatcher extends TextWatcherAdapter {

    @NonNull
    public final CreatorDialogHost owner;
    @NonNull
    public final AlertDialog dialog;

    public DialogTextWatcher(@NonNull CreatorDialogHost creatorDialogHost, @NonNull AlertDialog alertDialog) {
        this.owner = creatorDialogHost;
        this.dialog = alertDialog;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The name is stored before refreshDialog runs, so the host's field already holds the new
        // text during the refresh.
        owner.creatorName = charSequence.toString();
        owner.refreshDialog(dialog);
    }
}
