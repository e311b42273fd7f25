/*
 * Reports a failure to prepare one document for comparison: accept casts the incoming value to
 * Throwable and hands it to onPrepareError, which wraps it with the document index before passing
 * it on.
 */
package app.comparison

import com.pspdfkit.document.processor.ComparisonDialogListener
import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles errors raised while preparing a document for comparison, notifies the callback and dismisses the dialog.
 */
internal class PreparePageErrorHandler(
    private val dialog: ComparisonController,
    private val documentIndex: Int
) : Consumer<Any> {
    fun onPrepareError(throwable: Throwable) {
        val listener: ComparisonDialogListener? = dialog.dialogListener
        listener?.onError(
            IllegalStateException(
                "Error while preparing the document with index " + documentIndex.toString() + " " + "for comparison.", throwable
            )
        )
        // The dialog is dismissed whether or not a listener is set, so a preparation failure
        // closes it even when nobody is notified.
        dialog.dismiss()
    }

    @Throws(Exception::class)
    override fun accept(o: Any) {
        val throwable = o as Throwable
        this.onPrepareError(throwable)
    }
}
