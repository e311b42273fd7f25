/*
 * Bridges native document-processor callbacks into an RxJava FlowableEmitter. Each progress
 * callback becomes an onNext item, completion ends the stream, and errors are logged and emitted
 * as PdfProcessorException. isCanceled reports downstream cancellation back to the native side.
 */
package app.comparison;

import com.pspdfkit.document.processor.PdfProcessor;
import com.pspdfkit.document.processor.PdfProcessorException;
import com.pspdfkit.internal.jni.NativeProcessorDelegate;
import com.pspdfkit.internal.jni.NativeProcessorErrorType;
import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.core.FlowableEmitter;

public final class ProcessorDelegate extends NativeProcessorDelegate {
    public final FlowableEmitter<PdfProcessor.ProcessorProgress> emitter;

    public ProcessorDelegate(FlowableEmitter<PdfProcessor.ProcessorProgress> flowableEmitter) {
        this.emitter = flowableEmitter;
    }

    /**
     * Completes the stream whatever the success flag and message are.
     */
    @Override
    public final void completion(boolean z, String str) {
        this.emitter.onComplete();
    }

    @Override
    public final void error(NativeProcessorErrorType nativeProcessorErrorType, String str) {
        // After the subscriber cancels, errors are neither logged nor emitted.
        if (!this.emitter.isCancelled()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Error while processing document [");
            stringBuilder.append(nativeProcessorErrorType.toString());
            stringBuilder.append("] ");
            stringBuilder.append(str);
            PdfLog.w("PSPDFKit.Processor", stringBuilder.toString());
            this.emitter.onError(new PdfProcessorException(str));
        }
    }

    @Override
    public final boolean isCanceled() {
        return this.emitter.isCancelled();
    }

    /**
     * Emits one ProcessorProgress item per call, carrying the two counters as given.
     */
    @Override
    public final void progress(int i, int i2) {
        this.emitter.onNext(new PdfProcessor.ProcessorProgress(i, i2));
    }
}
