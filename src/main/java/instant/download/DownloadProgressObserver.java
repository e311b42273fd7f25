/*
 * Receives native callbacks for one download started by DocumentDownloader.runDownload and
 * forwards them to that subscription's emitter. Cancellation, error and success first update the
 * downloader's state, so the state stays correct even if the subscriber has gone. Each then emits
 * only while the emitter is not cancelled. onProgress also works in reverse: a cancelled
 * subscriber makes it cancel the native reporter.
 */
package instant.download;

import com.pspdfkit.instant.client.InstantProgress;
import com.pspdfkit.instant.exceptions.InstantDownloadException;
import com.pspdfkit.instant.exceptions.InstantErrorCode;
import com.pspdfkit.instant.internal.jni.NativeInstantError;
import com.pspdfkit.instant.internal.jni.NativeProgressObserver;
import com.pspdfkit.instant.internal.jni.NativeProgressReporter;

import io.reactivex.rxjava3.core.FlowableEmitter;

import instant.errors.ErrorCodeMapper;

public final class DownloadProgressObserver extends NativeProgressObserver {
    public final FlowableEmitter emitter;
    public final DocumentDownloader downloader;

    public DownloadProgressObserver(DocumentDownloader destinationDownloader, FlowableEmitter flowableEmitter) {
        this.downloader=destinationDownloader;
        this.emitter=flowableEmitter;
    }

    @Override // com.pspdfkit.instant.internal.jni.NativeProgressObserver
    public final void onCancellation(NativeProgressReporter nativeProgressReporter) {
        // State is reset before the cancellation check, so a new download can start even when
        // nobody is listening.
        this.downloader.onFinished(false);
        if (this.emitter.isCancelled()) {
            return;
        }
        this.emitter.onError(new InstantDownloadException(InstantErrorCode.USER_CANCELLED, "Download canceled", null));
    }

    @Override // com.pspdfkit.instant.internal.jni.NativeProgressObserver
    public final void onError(NativeProgressReporter nativeProgressReporter, NativeInstantError nativeInstantError) {
        this.downloader.onFinished(false);
        if (this.emitter.isCancelled()) {
            return;
        }
        FlowableEmitter flowableEmitter = this.emitter;
        // The native error code is mapped the same way runDownload maps a failed start.
        flowableEmitter.onError(new InstantDownloadException(ErrorCodeMapper.toErrorCode(nativeInstantError.getCode()), nativeInstantError.getMessage(), nativeInstantError.getUnderlyingError()));
    }

    @Override // com.pspdfkit.instant.internal.jni.NativeProgressObserver
    public final void onProgress(NativeProgressReporter progressReporter) {
        if (this.emitter.isCancelled()) {
            // The subscriber gave up, so the native download is asked to stop instead of emitting
            // further.
            progressReporter.cancel();
        } else {
            this.emitter.onNext(new InstantProgress((int) progressReporter.getCurrentProgress(), progressReporter.isInFinalState()));
        }
    }

    @Override // com.pspdfkit.instant.internal.jni.NativeProgressObserver
    public final void onSuccess(NativeProgressReporter nativeProgressReporter) {
        this.downloader.onFinished(true);
        if (this.emitter.isCancelled()) {
            return;
        }
        // The success path emits the same COMPLETED_PROGRESS that download returns for an already
        // downloaded document.
        this.emitter.onNext(DocumentDownloader.COMPLETED_PROGRESS);
        this.emitter.onComplete();
    }
}
