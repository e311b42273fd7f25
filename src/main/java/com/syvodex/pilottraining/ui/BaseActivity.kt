package com.syvodex.pilottraining.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syvodex.pilottraining.app.ApplicationComponent
import com.syvodex.pilottraining.app.MainApplication
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Base class for all activities.
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Must be injected before getViewModel runs, or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Provides access to [appComponent]
     */
    protected val appComponent: ApplicationComponent
        get() {
            // Throws ClassCastException unless the application class is MainApplication.
            return (application as MainApplication).component
        }

    /**
     * Convenience method for getting a [ViewModel] instance.
     *
     * @param viewModelClass Class of the [ViewModel] to create.
     * @param VM ViewModel type to create.
     */
    fun <VM : ViewModel> getViewModel(viewModelClass: KClass<VM>): VM {
        // Scoped to this activity, so repeated calls return the same instance until it finishes.
        return ViewModelProvider(this, viewModelFactory).get(viewModelClass.java)
    }
}
