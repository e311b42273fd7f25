package app.documents

import io.reactivex.rxjava3.functions.Consumer

/**
 * Finishes the fragment and dismisses the progress dialog on error.
 */
class ErrorDismissConsumer(val fragment: RedactionFragment) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Passing true also dismisses the progress dialog.
        fragment.finish(true)
    }
}
