/*
 * Relays the creator dialog's confirmation to a CreatorDialogHost so the host can apply a name.
 * Cancelling the dialog leaves the host untouched.
 */
package app.annotation.editing;

import androidx.annotation.NonNull;

import com.pspdfkit.ui.AnnotationCreatorInputDialogFragment;

/**
 * Applies the host's current creator name once a creator is set.
 */
public final class DialogCreatorListener implements AnnotationCreatorInputDialogFragment.OnAnnotationCreatorSetListener {

    @NonNull
    public final CreatorDialogHost owner;

    public DialogCreatorListener(@NonNull CreatorDialogHost creatorDialogHost) {
        this.owner = creatorDialogHost;
    }

    @Override
    public final void onAnnotationCreatorSet(String s) {
        // Reads owner.creatorName, which DialogTextWatcher overwrites on each text change, instead
        // of using the string argument s.
        owner.applyCreatorName(owner.creatorName);
    }

    @Override
    public final void onAbort() {
    }
}
