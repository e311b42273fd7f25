/*
 * Completion observer that reports a page write to the framework, echoing the requested page
 * ranges on success and failing without a message on error.
 */
package app.print2;

import android.print.PageRange;
import android.print.PrintDocumentAdapter;

import io.reactivex.rxjava3.observers.ResourceCompletableObserver;

public final class PrintCompletionObserver extends ResourceCompletableObserver {

    public final PrintDocumentAdapter.WriteResultCallback callback;
    public final PageRange[] pages;

    public PrintCompletionObserver(PrintDocumentAdapter.WriteResultCallback callback, PageRange[] pages) {
        super();
        this.callback = callback;
        this.pages = pages;
    }

    @Override
    public void onComplete() {
        // A disposed observer reports nothing, so a cancelled write gets no callback from here.
        if (this.isDisposed()) {
            return;
        }
        this.callback.onWriteFinished(this.pages);
    }

    @Override
    public void onError(Throwable e) {
        if (this.isDisposed()) {
            return;
        }
        this.callback.onWriteFailed(null);
    }
}
