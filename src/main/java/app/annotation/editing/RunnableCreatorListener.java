/*
 * Adapts a Runnable to the creator dialog callback. Each confirmation runs it once, whatever name
 * was entered, and aborting does nothing.
 */
package app.annotation.editing;

import androidx.annotation.NonNull;

import com.pspdfkit.ui.AnnotationCreatorInputDialogFragment;

public final class RunnableCreatorListener implements AnnotationCreatorInputDialogFragment.OnAnnotationCreatorSetListener {

    @NonNull
    public final Runnable runnable;

    public RunnableCreatorListener(@NonNull Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onAnnotationCreatorSet(String s) {
        runnable.run();
    }

    @Override
    public final void onAbort() {
    }
}
