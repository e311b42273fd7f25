// Stand-in for the PDF SDK's public audio mode manager (com.pspdfkit.ui.audio.AudioModeManager): the viewer's
// recorder and player of sound annotations, handed in by the host. Only the members the tree calls.
package com.pspdfkit.ui.audio;

import com.pspdfkit.annotations.SoundAnnotation;

public interface AudioModeManager {
    boolean canPlay(SoundAnnotation annotation);

    boolean canRecord(SoundAnnotation annotation);

    void enterAudioPlaybackMode(SoundAnnotation annotation);

    void enterAudioRecordingMode(SoundAnnotation annotation);
}
