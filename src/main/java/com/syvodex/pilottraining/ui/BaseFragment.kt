package com.syvodex.pilottraining.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import kotlin.reflect.KClass

/**
 * Base class for fragments.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Convenience method for getting a [ViewModel] instance scoped to the Activity.
     *
     * Note this method must only be used when the [ViewModel] is truly scoped to the Activity and
     * shared with other Fragments. See [getFragmentViewModel] to scope the [ViewModel] to the
     * instance of the current Fragment.
     *
     * @param viewModelClass Class of the [ViewModel] to create.
     * @param VM ViewModel type to create.
     */
    fun <VM : ViewModel> getViewModel(viewModelClass: KClass<VM>): VM {
        // Uses the default provider without the Dagger factory, so the ViewModel needs a
        // constructor the default factory can build.
        return ViewModelProviders.of(requireActivity()).get(viewModelClass.java)
    }
}
