/*
 * Print document adapter the framework drives: onLayout hands layout to a PrintTask through a
 * callback wrapper, and onWrite renders pages from the state that task holds, namely its
 * attributes, document and grayscale flag. onFinish notifies an optional listener.
 */
package app.print2;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import com.pspdfkit.document.printing.PrintOptions;
import com.pspdfkit.document.processor.PdfProcessorTask;

import document.InternalPdfDocument;

public final class PrintAdapter extends PrintDocumentAdapter {
    public final PrintTask worker;
    public final PrintListener listener;

    public PrintAdapter(Context context, InternalPdfDocument document, PrintOptions printOptions, PdfProcessorTask processorTask, PrintListener listener) {
        super();
        this.listener = listener;
        this.worker = new PrintTask(context, document, printOptions, processorTask);
    }

    @Override
    public void onFinish() {
        super.onFinish();

        if (this.listener != null) {
            this.listener.onFinished();
        }
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        LayoutCallbackWrapper cb = new LayoutCallbackWrapper(callback);
        this.worker.layout(oldAttributes, newAttributes, cancellationSignal, cb, metadata);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        PrintTask worker = this.worker;
        PrintAttributes attrs = worker.attributes;

        // With no attributes stored on the worker nothing can be rendered, so the write fails at
        // once without a message.
        if (attrs == null) {
            callback.onWriteFailed(null);
        } else {
            boolean grascaleFallback = worker.grayscale;
            // The fourth argument is true when the requested color mode is monochrome, value 1 in
            // PrintAttributes; the grayscale flag feeds both the render parameters and the writer.
            PageWriter writer = new PageWriter(worker.document, worker.processorTask, PageWriter.buildParams(attrs, grascaleFallback), attrs.getColorMode() == 1, grascaleFallback);
            writer.write(pages, destination, cancellationSignal, callback);
        }
    }
}
