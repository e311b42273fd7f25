package app.annotation.editing;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks for the name written as creator on new annotations: a dialog with a text field, whose OK
 * button is on only while the name is not blank; OK hands the name to the mode host.
 */
public class CreatorDialogHost {
    public final AnnotationModeHost host;
    public String creatorName = "";

    public CreatorDialogHost(AnnotationModeHost host) {
        this.host = host;
    }

    public AlertDialog show(Context context) {
        EditText field = new EditText(context);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(field)
                .setPositiveButton(android.R.string.ok, (DialogInterface d, int which) -> applyCreatorName(creatorName))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        field.addTextChangedListener(new DialogTextWatcher(this, dialog));
        refreshDialog(dialog);
        return dialog;
    }

    public void applyCreatorName(String name) {
        host.creatorName = name.trim();
    }

    public void refreshDialog(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(!creatorName.trim().isEmpty());
    }
}
