/*
 * Completes a Completable emitter when the renderer's render Single succeeds, unless the observer
 * or the emitter has been disposed.
 */
package app.annotations.shape;


import androidx.annotation.NonNull;

import app.rx.observers.LoggingSingleObserver;

import io.reactivex.rxjava3.core.CompletableEmitter;

public final class RenderCompletionObserver extends LoggingSingleObserver
{
    public final ShapeRenderer renderer;
    public final CompletableEmitter emitter;

    public RenderCompletionObserver(@NonNull ShapeRenderer renderer, @NonNull CompletableEmitter emitter) {
        this.renderer = renderer;
        this.emitter = emitter;
    }

    @Override
    public final void onSuccess(@NonNull Object bitmap) {
        // Cleared first, so a later startRender or recycle does not dispose this finished
        // subscription.
        renderer.pending = null;
        if (!isDisposed() && !emitter.isDisposed()) {
            emitter.onComplete();
        }
    }
}
