package com.syvodex.pilottraining.ui

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.syvodex.pilottraining.R
import kotlin.reflect.KClass

/**
 * Subclasses get the window size from onResume, not their own layout.
 */
abstract class BaseDialogFragment : DialogFragment() {
    /**
     * Convenience method for getting a [ViewModel] instance.
     *
     * @param viewModelClass Class of the [ViewModel] to create.
     * @param VM ViewModel type to create.
     */
    fun <VM : ViewModel> getViewModel(viewModelClass: KClass<VM>): VM {
        // Scoped to the activity, so it is shared with the activity and its fragments.
        return ViewModelProviders.of(requireActivity()).get(viewModelClass.java)
    }

    override fun onResume() {
        super.onResume()

        // Size the dialog window for the current configuration.
        if (resources.getBoolean(R.bool.tablet)) {
            // Tablets get a fixed width and 80% of screen height, e.g. 2000 px tall gives 1600.
            dialog?.window?.run {
                // Does nothing when no dialog or window exists yet.
                attributes = attributes?.apply {
                    width = resources.getDimension(R.dimen.dialog_width).toInt()
                    height = (resources.displayMetrics.heightPixels * 0.80).toInt()
                }
            }
        } else {
            dialog?.window?.run {
                attributes = attributes?.apply {
                    // getDimension returns pixels as a float; toInt drops the fraction.
                    width = resources.getDimension(R.dimen.dialog_width).toInt()
                    height = resources.getDimension(R.dimen.dialog_height).toInt()
                }
            }
        }
    }
}
