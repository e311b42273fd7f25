/*
 * Watches a processing run that writes the document to a file, ignoring its progress. On
 * completion it reopens the output file as the print task's document, marks it ready and runs
 * page-cache processing on a computation scheduler. PrintProcessingObserver then reports the
 * layout result. A failure to open the file or an error in the run reports layout failure.
 */
package app.print2;

import android.net.Uri;

import com.pspdfkit.document.PdfDocumentLoader;
import com.pspdfkit.document.processor.PdfProcessor;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.io.File;
import java.io.IOException;

import app.core.SdkSingletons;
import document.InternalPdfDocument;

public final class PrintDocumentSubscriber extends DisposableSubscriber {

    public final PrintTask worker;
    public final LayoutCallbacks callback;
    public final File file;
    public final boolean isColor;

    /**
     * Accepts only the wrapper type, which is what makes the casts to LayoutCallbackWrapper below
     * hold.
     */
    public PrintDocumentSubscriber(PrintTask worker, LayoutCallbackWrapper callback, File file, boolean isColor) {
        super();
        this.worker = worker;
        this.callback = callback;
        this.file = file;
        this.isColor = isColor;
    }

    @Override
    public void onComplete() {
        if (this.isDisposed()) {
            return;
        }
        try {
            // The password comes from the previous document's first source and is read before the
            // field is replaced, because the right side is evaluated first.
            this.worker.document = (InternalPdfDocument) PdfDocumentLoader.openDocument(this.worker.context, Uri.fromFile(this.file), this.worker.document.sources.get(0).getPassword());
        } catch (IOException e) {
            ((LayoutCallbackWrapper) this.callback).notifyLayoutFailed();
            return;
        }
        this.worker.documentReady = true;
        SdkSingletons.getPageCache().process(this.worker.document)
                .subscribeOn(SdkSingletons.getSchedulerProvider().computationWithPriority(5))
                .subscribe(new PrintProcessingObserver(this));
    }

    @Override
    public void onNext(Object t) {
        PdfProcessor.ProcessorProgress progress = (PdfProcessor.ProcessorProgress) t;
    }

    @Override
    public void onError(Throwable throwable) {
        if (this.isDisposed()) {
            return;
        }
        ((LayoutCallbackWrapper) this.callback).notifyLayoutFailed();
    }
}
