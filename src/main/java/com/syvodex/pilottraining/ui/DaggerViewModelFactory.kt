/*
 * Creates ViewModels from an injected map of ViewModel classes to providers, and serves as the
 * factory handed to ViewModelProvider. Lookup tries the exact requested class first, then the
 * first key that is a subtype of it.
 */
package com.syvodex.pilottraining.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Factory to create [ViewModel] instances using Dagger bindings.
 */
@Singleton
class DaggerViewModelFactory @Inject constructor(
        private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]

        if (creator == null) {
            // For a request for a supertype, the first entry whose key extends it wins, so map
            // order decides when several keys match.
            val foundCreator = creators.entries.firstOrNull {
                modelClass.isAssignableFrom(it.key)
            }

            if (foundCreator != null) {
                creator = foundCreator.value
            } else {
                throw IllegalArgumentException("unknown model class $modelClass")
            }
        }

        try {
            @Suppress("UNCHECKED_CAST") // Per Provider Contract, build types should match.
            return creator.get() as T
        } catch (e: Exception) {
            // Any exception thrown inside the provider reaches the caller wrapped in a
            // RuntimeException.
            throw RuntimeException(e)
        }
    }
}
