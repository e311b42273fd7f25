package com.syvodex.pilottraining.ui

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Base class of the view models: an [AndroidViewModel] that data binding can observe, holding a
 * Parcelable [state] that survives the screen's recreation under [stateKey].
 */
abstract class BaseViewModel<S : Parcelable>(
    app: Application,
    private val stateKey: String,
    var state: S
) : AndroidViewModel(app), Observable {

    protected val disposables = CompositeDisposable()

    @Transient
    private var callbacks: PropertyChangeRegistry? = null

    /**
     * Loads what the screen shows for the current [state]. Runs after the state is restored.
     */
    abstract fun setupViewModel()

    fun saveState(outState: Bundle) {
        outState.putParcelable(stateKey, state)
    }

    /**
     * Takes the saved state back when there is one, then sets the view model up.
     */
    open fun restoreState(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        savedInstanceState?.getParcelable<S>(stateKey)?.let { state = it }
        setupViewModel()
    }

    open fun onResume() {
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            (callbacks ?: PropertyChangeRegistry().also { callbacks = it }).add(callback)
        }
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            callbacks?.remove(callback)
        }
    }

    fun notifyPropertyChanged(fieldId: Int) {
        synchronized(this) { callbacks }?.notifyCallbacks(this, fieldId, null)
    }
}
