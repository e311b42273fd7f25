package com.syvodex.pilottraining.ui

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner

/**
 * A [SingleLiveEvent] that carries the navigation requests of a view model to its screen.
 */
class NavigationEvent<T> : SingleLiveEvent<T>() {

    @MainThread
    fun observe(owner: LifecycleOwner, observer: NavigationObserver<T>) {
        // A null value (from call()) carries no destination and is not handed on.
        super.observe(owner) { event -> event?.let { observer.onNavigationEvent(it) } }
    }

    interface NavigationObserver<T> {
        fun onNavigationEvent(event: T)
    }
}
