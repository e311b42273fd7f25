/*
 * Adapts the framework's print layout result callback to the LayoutCallbacks interface used by the
 * print task and its observers.
 */
package app.print2;

import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

public final class LayoutCallbackWrapper implements LayoutCallbacks {

    public final PrintDocumentAdapter.LayoutResultCallback callback;

    public LayoutCallbackWrapper(PrintDocumentAdapter.LayoutResultCallback callback) {
        super();
        this.callback = callback;
    }

    /**
     * Describes the output as a generic document with the given page count; the boolean is
     * forwarded unchanged as the second argument of onLayoutFinished.
     */
    public void notifyLayoutFinished(String docName, int docPages, boolean isPageVectors) {

        PrintDocumentInfo docInfo = new PrintDocumentInfo.Builder(docName)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(docPages)
                .build();

        this.callback.onLayoutFinished(docInfo, isPageVectors);
    }

    public void notifyLayoutFailed() {
        // No error message is given to the framework.
        this.callback.onLayoutFailed(null);
    }

    public void notifyLayoutCancelled() {
        this.callback.onLayoutCancelled();
    }
}
