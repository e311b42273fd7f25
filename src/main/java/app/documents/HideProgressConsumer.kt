package app.documents

import io.reactivex.rxjava3.functions.Consumer

/**
 * Finishes the fragment and dismisses the progress dialog.
 */
class HideProgressConsumer(val fragment: RedactionFragment) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        fragment.pdfUi
        t!!
        // Passing true removes the fragment and dismisses the progress dialog.
        fragment.finish(true)
    }
}
