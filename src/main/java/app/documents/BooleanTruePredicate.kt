/*
 * Returns its input unchanged, so a filter using it keeps only true emissions.
 */
package app.documents

import io.reactivex.rxjava3.functions.Predicate

/**
 * True predicate for `HideProgressConsumer`.
 */
object BooleanTruePredicate : Predicate<Boolean> {
    override fun test(t: Boolean): Boolean {
        return t
    }
}
