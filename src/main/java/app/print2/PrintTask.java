package app.print2;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.print.PrintAttributes;

import com.pspdfkit.document.printing.PrintOptions;
import com.pspdfkit.document.processor.PdfProcessor;
import com.pspdfkit.document.processor.PdfProcessorTask;

import java.io.File;
import java.io.IOException;

import document.InternalPdfDocument;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The print job's state. The first layout runs the processor task into a print copy, which
 * PrintDocumentSubscriber opens in place of the document; later layouts reuse that copy.
 */
public final class PrintTask {
    public final Context context;
    public InternalPdfDocument document;
    public final PrintOptions printOptions;
    public final PdfProcessorTask processorTask;
    /** The attributes of the latest layout; null before the first one. */
    public PrintAttributes attributes;
    /** Whether the latest layout asked for black-and-white output. */
    public boolean grayscale;
    /** Set once the print copy has replaced the document. */
    public boolean documentReady;
    private final String documentName;

    public PrintTask(Context context, InternalPdfDocument document, PrintOptions printOptions, PdfProcessorTask processorTask) {
        this.context = context;
        this.document = document;
        this.printOptions = printOptions;
        this.processorTask = processorTask;
        String name = printOptions != null ? printOptions.getDocumentName() : null;
        if (name == null || name.isEmpty()) {
            name = document.getDocumentSource().getFileUri().getLastPathSegment();
        }
        this.documentName = name != null ? name : "document";
    }

    public void layout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutCallbackWrapper callback, Bundle metadata) {
        attributes = newAttributes;
        grayscale = newAttributes.getColorMode() == PrintAttributes.COLOR_MODE_MONOCHROME;
        if (cancellationSignal.isCanceled()) {
            callback.notifyLayoutCancelled();
            return;
        }
        if (documentReady) {
            callback.notifyLayoutFinished(getDocumentName(), document.pageCount, !newAttributes.equals(oldAttributes));
            return;
        }
        File file;
        try {
            file = File.createTempFile("print", ".pdf", context.getCacheDir());
        } catch (IOException e) {
            callback.notifyLayoutFailed();
            return;
        }
        PrintDocumentSubscriber subscriber = PdfProcessor.processDocumentAsync(processorTask, file)
                .subscribeOn(Schedulers.io())
                .subscribeWith(new PrintDocumentSubscriber(this, callback, file, !grayscale));
        cancellationSignal.setOnCancelListener(() -> {
            subscriber.dispose();
            callback.notifyLayoutCancelled();
        });
    }

    /** The name from the print options, else the printed document's file name. */
    public String getDocumentName() {
        return documentName;
    }
}
