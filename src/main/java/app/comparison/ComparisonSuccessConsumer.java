/*
 * Reacts to a successful comparison. It takes the Uri from the third slot of the emitted Triple
 * and reports it as a DocumentSource to the owner's dialog listener.
 */
package app.comparison;

import android.net.Uri;

import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.processor.ComparisonDialogListener;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Triple;

public final class ComparisonSuccessConsumer implements Consumer {
    public final ComparisonController owner;

    public ComparisonSuccessConsumer(ComparisonController comparisonController) {
        this.owner = comparisonController;
    }

    @Override
    public final void accept(Object t) {
        Uri uri = (Uri) ((Triple) t).component3();
        ComparisonDialogListener listener = this.owner.dialogListener;
        // With no listener set, the result is dropped without any error.
        if (listener != null) {
            listener.onComparisonSuccessful(new DocumentSource(uri));
        }
    }
}
