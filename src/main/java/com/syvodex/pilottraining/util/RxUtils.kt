package com.syvodex.pilottraining.util

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

/**
 * A simple RxHelper that ensures a timer has expired before emitting
 */
object RxUtils {
    fun <T : Any>delayAtLeast(observable: Observable<T>, delayMs: Long): Observable<T> {
        // Nothing emits until the timer has fired and the source has emitted once. Later source
        // items pass at once.
        return Observable.combineLatest(Observable.timer(delayMs, TimeUnit.MILLISECONDS), observable, BiFunction { t1: Long, t2: T -> t2 })
    }
}
