package com.syvodex.pilottraining.ui

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner

/**
 * A [SingleLiveEvent] for messages, mostly errors, that the screen shows in a dialog or snackbar.
 */
class SimpleDialogSnackbarMessage : SingleLiveEvent<String>() {

    @MainThread
    fun observe(owner: LifecycleOwner, observer: DialogSnackbarObserver) {
        super.observe(owner) { message -> message?.let { observer.onNewMessage(it) } }
    }

    interface DialogSnackbarObserver {
        fun onNewMessage(message: String)
    }
}
