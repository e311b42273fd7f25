/*
 * Exposes a native document download as a Flowable of InstantProgress, guarded by the state field.
 * Once state is 3, download returns just the completed progress. Otherwise each subscription runs
 * runDownload, which moves state from 1 to 2 under the object lock, or fails if a download is
 * already running. A DownloadProgressObserver then forwards native progress and calls onFinished,
 * setting state to 3 on success or back to 1 on error or cancellation, so a later subscription can
 * retry.
 */
package instant.download;

import com.pspdfkit.instant.client.InstantProgress;
import com.pspdfkit.instant.exceptions.InstantDownloadException;
import com.pspdfkit.instant.exceptions.InstantErrorCode;
import com.pspdfkit.instant.internal.jni.NativeInstantError;
import com.pspdfkit.instant.internal.jni.NativeProgressReporter;
import com.pspdfkit.instant.internal.jni.NativeProgressReporterResult;
import com.pspdfkit.instant.internal.jni.NativeServerDocumentLayer;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;

import instant.errors.ErrorCodeMapper;

public final class DocumentDownloader {
    /**
     * Shared final value, 100 with the final flag set, emitted both for an already downloaded
     * document and when a download succeeds.
     */
    public static final InstantProgress COMPLETED_PROGRESS = new InstantProgress(100, true);
    public final NativeServerDocumentLayer layer;
    // 1 = idle, 2 = downloading, 3 = downloaded
    public int state = 1;
    public NativeProgressReporter progressReporter;

    public DocumentDownloader(NativeServerDocumentLayer nativeServerDocumentLayer) {
        this.layer=nativeServerDocumentLayer;
    }

    public final Flowable download(DownloadRequest request) {
        // This unlocked check is only a fast path; runDownload checks again under the lock because
        // state may change before subscription.
        if (this.state == 3) {
            return Flowable.fromArray(new InstantProgress[]{COMPLETED_PROGRESS});
        }
        // Flowable.create is lazy, so nothing starts until subscription. LATEST keeps only the
        // newest progress item for a slow subscriber.
        return Flowable.create(emitter -> runDownload(request, emitter), BackpressureStrategy.LATEST);
    }

    public final void runDownload(DownloadRequest request, FlowableEmitter emitter) {
        // Checking and setting state in one locked block stops two concurrent subscriptions from
        // both starting a download.
        synchronized (this) {
            if (this.state == 3) {
                emitter.onNext(COMPLETED_PROGRESS);
                emitter.onComplete();
                return;
            }
            if (this.state != 1) {
                emitter.onError(new InstantDownloadException("Download is already running."));
                return;
            }
            this.state = 2;
        }
        DownloadProgressObserver downloadProgressObserver = new DownloadProgressObserver(this, emitter);
        NativeProgressReporterResult downloadDocumentResult = this.layer.downloadDocument(request.token, downloadProgressObserver);
        if (downloadDocumentResult.isError()) {
            NativeInstantError nativeInstantError = downloadDocumentResult.error();
            InstantErrorCode errorCode = ErrorCodeMapper.toErrorCode(nativeInstantError.getCode());
            emitter.onError(new InstantDownloadException(errorCode, "Could not start document download: " + nativeInstantError.getMessage(), nativeInstantError.getUnderlyingError()));
            // Resetting to idle lets a later subscription try again after a failed start.
            onFinished(false);
            return;
        }
        this.progressReporter = downloadDocumentResult.value();
    }

    public final synchronized void onFinished(boolean z) {
        // Only a running download changes state, so a late or repeated callback cannot undo a
        // success or a reset.
        if (this.state != 2) {
            return;
        }
        this.state = z ? 3 : 1;
    }
}
