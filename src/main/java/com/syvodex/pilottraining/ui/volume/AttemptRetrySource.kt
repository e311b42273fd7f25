package com.syvodex.pilottraining.ui.volume

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction

internal object AttemptRetrySource : Function1<Observable<Throwable>, ObservableSource<*>> {
    /**
     * Each error pairs with 1..3; a fourth error completes the stream instead of retrying.
     */
    override fun invoke(errors: Observable<Throwable>): ObservableSource<*> =
        errors.zipWith(
            Observable.range(1, 3),
            BiFunction<Throwable, Int, Int> { _, i -> i }
        )
}
