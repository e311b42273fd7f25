package app.comparison

import com.pspdfkit.document.processor.ComparisonDialogListener
import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles errors that might occur during the comparison and passes them to the callback.
 */
internal class ComparisonErrorHandler(private val dialog: ComparisonController) : Consumer<Any> {
    @Throws(Exception::class)
    override fun accept(o: Any) {
        // A non-Throwable input throws ClassCastException. Without a listener the error is dropped
        // and the dialog stays open.
        val throwable = o as Throwable
        val listener: ComparisonDialogListener? = dialog.dialogListener
        if (listener != null) {
            listener.onError(IllegalStateException("Error while comparing documents.", throwable))
        }
    }


}
