package com.syvodex.pilottraining.ui.volume

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction

internal object AttemptRetrySource : Function1<Observable<Throwable>, ObservableSource<*>> {
    /**
     * Each error pairs with 1..3; a fourth error is passed on instead of retrying.
     */
    override fun invoke(errors: Observable<Throwable>): ObservableSource<*> =
        errors.zipWith(
            Observable.range(1, 4),
            BiFunction<Throwable, Int, Observable<Int>> { e, i -> if (i > 3) Observable.error(e) else Observable.just(i) }
        ).flatMap { it }
}
