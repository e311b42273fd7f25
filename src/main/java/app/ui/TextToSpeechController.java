/*
 * Speaks one piece of text with the platform TextToSpeech engine and then shuts the engine down.
 * The engine calls onInit when it is ready. On success, speaking starts inside a Completable on a
 * computation scheduler, and the utterance listener completes it when speech is done or fails,
 * which triggers release. On failure a toast is shown instead.
 */
package app.ui;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pspdfkit.R;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;

import app.annotation.layout.DisposableUtils;
import app.annotation.layout.TextEncodings;
import app.core.SdkSingletons;

public final class TextToSpeechController implements TextToSpeech.OnInitListener {

    public final Context appContext;
    public final TextToSpeech tts;
    public final String text;
    public Disposable speechSubscription;

    public TextToSpeechController(@NonNull final Context appContext, final String text) {
        // Holding the application context keeps the engine from retaining an activity.
        this.appContext = appContext.getApplicationContext();
        this.tts = new TextToSpeech(this.appContext, this);
        this.text = TextEncodings.normalize(text);
    }

    @Override
    public void onInit(final int status) {
        if (status == TextToSpeech.ERROR) {
            Toast.makeText(this.appContext, R.string.pspdf__tts_not_available, 0).show();
        } else {
            this.speechSubscription = Completable
                    .create(this::startSpeaking)
                    .subscribeOn(SdkSingletons.getSessionState().computationWithPriority(5))
                    .subscribe(this::release);
        }
    }

    private void startSpeaking(@NonNull final CompletableEmitter emitter) {
        this.tts.setOnUtteranceProgressListener(new TtsCompletionListener(emitter));
        // QUEUE_FLUSH drops any speech already queued on this engine.
        this.tts.speak(this.text, TextToSpeech.QUEUE_FLUSH, null, "TextToSpeechController");
    }

    public void release() {
        // Because release is public, an early call disposes the subscription and stops speech
        // before it finishes.
        DisposableUtils.dispose(this.speechSubscription);
        this.speechSubscription = null;
        this.tts.stop();
        this.tts.shutdown();
    }
}
