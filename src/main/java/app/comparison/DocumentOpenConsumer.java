/*
 * Consumes the Triple from the comparison flow, opens the document at the Uri in its third slot
 * and invalidates that document's cache.
 */
package app.comparison;

import android.content.Context;
import android.net.Uri;

import com.pspdfkit.document.PdfDocumentLoader;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.IOException;

import kotlin.Triple;

public final class DocumentOpenConsumer implements Consumer {
    public final ComparisonController owner;

    public DocumentOpenConsumer(ComparisonController comparisonController) {
        this.owner = comparisonController;
    }

    @Override
    public final void accept(Object t) throws IOException {
        Uri uri = (Uri) ((Triple) t).component3();
        Context context = this.owner.getContext();
        // With no context the step is skipped. An IOException from opening the document propagates
        // out of accept.
        if (context != null) {
            PdfDocumentLoader.openDocument(context, uri).invalidateCache();
        }
    }
}
