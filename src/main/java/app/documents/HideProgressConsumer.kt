package app.documents

import io.reactivex.rxjava3.functions.Consumer

/**
 * Finishes the fragment without dismissing the progress dialog.
 */
class HideProgressConsumer(val fragment: RedactionFragment) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        fragment.pdfUi
        t!!
        // Passing false removes the fragment but leaves the progress dialog shown.
        fragment.finish(false)
    }
}
