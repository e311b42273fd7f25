/*
 * Last step of print layout: when page-cache processing completes, it reports the task's document
 * as finished with its name, page count and the subscriber's color flag.
 */
package app.print2;

import app.rx.observers.LoggingCompletableObserver;

public final class PrintProcessingObserver extends LoggingCompletableObserver {

    public final PrintDocumentSubscriber owner;

    public PrintProcessingObserver(PrintDocumentSubscriber owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        PrintDocumentSubscriber subscriber = this.owner;
        PrintTask worker = subscriber.worker;
        LayoutCallbacks callback = subscriber.callback;
        boolean isColor = subscriber.isColor;
        int pageCount = worker.document.pageCount;
        // A document with zero pages is reported as a layout failure instead.
        if (pageCount > 0) {
            String documentName = worker.getDocumentName();
            ((LayoutCallbackWrapper) callback).notifyLayoutFinished(documentName, pageCount, isColor);
        } else {
            ((LayoutCallbackWrapper) callback).notifyLayoutFailed();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The base class sees the error first; the layout is then reported as failed.
        super.onError(e);
        ((LayoutCallbackWrapper) this.owner.callback).notifyLayoutFailed();
    }
}
