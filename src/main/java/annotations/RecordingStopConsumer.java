/*
 * Consumer that reacts to any emitted Long, ignoring its value, by clearing the host's pending
 * recording, stopping its recorder and marking its recording state as NONE.
 */
package annotations;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Stops the host's current recording and resets its recording state.
 */
public final class RecordingStopConsumer implements Consumer<Long> {
    public final AnnotationEditorHost host;

    public RecordingStopConsumer(AnnotationEditorHost host) {
        this.host = host;
    }

    @Override
    public final void accept(Long it) {
        // Clearing the pending recording before stopping means no stale reference survives the
        // stop.
        this.host.pendingRecording = null;
        this.host.recorder.stopRecording();
        this.host.recordingState = RecordingState.NONE;
    }
}
