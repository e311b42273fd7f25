/*
 * Lets only true values through when used as an Rx filter.
 */
package app.documents

import io.reactivex.rxjava3.functions.Predicate

object BooleanPredicate : Predicate<Boolean> {

    override fun test(result: Boolean): Boolean {
        return result
    }
}
