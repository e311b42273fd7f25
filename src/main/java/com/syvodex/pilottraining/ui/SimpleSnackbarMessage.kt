package com.syvodex.pilottraining.ui

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner

/**
 * A [SingleLiveEvent] for messages that the screen shows in a snackbar.
 */
class SimpleSnackbarMessage : SingleLiveEvent<String>() {

    @MainThread
    fun observe(owner: LifecycleOwner, observer: SnackbarObserver) {
        super.observe(owner) { message -> message?.let { observer.onNewMessage(it) } }
    }

    interface SnackbarObserver {
        fun onNewMessage(message: String)
    }
}
