/*
 * Static slot for at most one TextToSpeechController, null when none is held.
 */
package app.ui;

import androidx.annotation.Nullable;

public abstract class TtsHolder {

    @Nullable
    public static TextToSpeechController instance;

}
