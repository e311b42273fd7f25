package app.ui;

import android.speech.tts.UtteranceProgressListener;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.CompletableEmitter;

/**
 * Completes the emitter when an utterance finishes or fails, so the engine is released either
 * way. Start is ignored.
 */
public final class TtsCompletionListener extends UtteranceProgressListener {

    public final CompletableEmitter emitter;

    public TtsCompletionListener(@NonNull final CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onStart(final String utteranceId) {
        // No-op.
    }

    @Override
    public void onDone(final String utteranceId) {
        this.emitter.onComplete();
    }

    @Override
    public void onError(final String utteranceId) {
        this.emitter.onComplete();
    }
}
