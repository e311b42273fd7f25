/*
 * Holds the context, mode manager and change listener that subclasses share, and lets any subclass
 * end whichever mode the manager currently has active. All three fields are set once in the
 * constructor and cannot be reassigned.
 */
package app.annotation.editing;

import android.content.Context;

import androidx.annotation.NonNull;

import app.annotation.actions.AnnotationChangeListener;
import mode.ModeManager;

/**
 * Base for controllers that can leave the currently active mode.
 */
public abstract class AnnotationModeController {

    public final AnnotationChangeListener settings;
    public final ModeManager modeManager;
    public final Context context;

    public AnnotationModeController(@NonNull Context context,
                             ModeManager manager,
                             @NonNull AnnotationChangeListener settings) {
        this.context = context;
        this.modeManager = manager;
        this.settings = settings;
    }

    /**
     * Final, so subclasses cannot change it. It delegates straight to the manager given at
     * construction, and the constructor accepts that manager without a null check.
     */
    public final void exitActiveMode() {
        modeManager.exitCurrentlyActiveMode();
    }
}
