package app.documents

import io.reactivex.rxjava3.functions.Consumer

/**
 * Error consumer that does nothing.
 */
object IgnoreErrorConsumer : Consumer<Throwable> {
    /**
     * Errors are dropped here: nothing is logged or rethrown.
     */
    override fun accept(t: Throwable) {
    }
}
