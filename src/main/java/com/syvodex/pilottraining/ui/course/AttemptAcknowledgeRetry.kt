package com.syvodex.pilottraining.ui.course

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction

/**
 * Pairs each error with an attempt number from 1 to 4, so the source is
 * resubscribed at most three times before the fourth error is passed on.
 */
internal object AttemptAcknowledgeRetry :
    (Observable<Throwable>) -> ObservableSource<*> {

    override fun invoke(errors: Observable<Throwable>): ObservableSource<*> {
        // retryWhen ignores the emitted number. Only when the stream emits or completes decides
        // whether the source is retried.
        return errors.zipWith<Int, Int>(
            Observable.range(1, 4),
            BiFunction { e, i -> if (i > 3) throw e else i })
    }

}
