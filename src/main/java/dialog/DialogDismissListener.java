/*
 * Callback that tells its owner which editor dialog was dismissed and whether it was canceled.
 */
package dialog;

import androidx.annotation.NonNull;

public interface DialogDismissListener {
    void onDialogDismissed(@NonNull final AnnotationEditorDialog dialog, final boolean canceled);
}
