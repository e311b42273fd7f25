@file:JvmName("BaseFragmentKt")

package com.syvodex.pilottraining.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import kotlin.reflect.KClass

/**
 * Get the view model for a given fragment, using the factory of the parent [BaseActivity] and
 * scoping it to this fragment by default.
 * Allows you to retrieve a shared view model from a shared parent fragment.
 *
 * @param viewModelClass type of [ViewModel] to get
 * @param fragment fragment to use to scope the view model lifetime to
 */
fun <VM : ViewModel> Fragment.getFragmentViewModel(viewModelClass: KClass<VM>, fragment: Fragment = this): VM {
    // Throws NullPointerException if the fragment is not attached.
    val parentActivity = activity!!
    // Only a BaseActivity supplies the Dagger factory; any other activity throws.
    return if (parentActivity is BaseActivity) {
        // Passing a parent fragment lets its child fragments share one instance.
        ViewModelProviders.of(fragment, parentActivity.viewModelFactory).get(viewModelClass.java)
    } else {
        throw IllegalStateException()
    }
}
