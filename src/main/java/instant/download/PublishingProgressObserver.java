/*
 * Republishes native progress updates to a PublishSubject as InstantProgress values built from
 * current progress and the final-state flag. The cancellation, error and success callbacks are
 * empty, so this observer never completes or errors the subject. The end of the operation appears
 * only as a progress item whose final flag is set.
 */
package instant.download;

import com.pspdfkit.instant.client.InstantProgress;
import com.pspdfkit.instant.internal.jni.NativeInstantError;
import com.pspdfkit.instant.internal.jni.NativeProgressObserver;
import com.pspdfkit.instant.internal.jni.NativeProgressReporter;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class PublishingProgressObserver extends NativeProgressObserver {
    public final Observer observer;

    /**
     * The subject is kept only as an Observer, so this class can only push items into it.
     */
    public PublishingProgressObserver(PublishSubject progressSubject) {
        this.observer=progressSubject;
    }

    @Override // com.pspdfkit.instant.internal.jni.NativeProgressObserver
    public final void onCancellation(NativeProgressReporter nativeProgressReporter) {
    }

    @Override // com.pspdfkit.instant.internal.jni.NativeProgressObserver
    public final void onError(NativeProgressReporter nativeProgressReporter, NativeInstantError nativeInstantError) {
    }

    @Override // com.pspdfkit.instant.internal.jni.NativeProgressObserver
    public final void onProgress(NativeProgressReporter nativeProgressReporter) {
        // A PublishSubject delivers each item only to current subscribers, so progress sent before
        // someone subscribes is not replayed to them.
        this.observer.onNext(new InstantProgress( (int) nativeProgressReporter.getCurrentProgress(), nativeProgressReporter.isInFinalState()));
    }

    @Override // com.pspdfkit.instant.internal.jni.NativeProgressObserver
    public final void onSuccess(NativeProgressReporter nativeProgressReporter) {
    }
}
