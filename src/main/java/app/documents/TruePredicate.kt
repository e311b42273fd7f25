/*
 * Returns the visibility flag unchanged, so saveWhenReady reacts only to visible states.
 */
package app.documents

import io.reactivex.rxjava3.functions.Predicate

/**
 * True predicate for `AddDocumentConsumer`.
 */
object TruePredicate : Predicate<Boolean> {
    override fun test(visible: Boolean): Boolean {
        return visible
    }
}
