/*
 * Maps a boolean loading binding onto the progress button: true starts its progress animation, and
 * false reverts it to a normal button.
 */
package com.syvodex.pilottraining.util.databinding

import androidx.databinding.BindingAdapter
import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton

object ProgressButtonViewAdapters {

    @BindingAdapter("loading")
    @JvmStatic
    fun setLoading(view: CircularProgressButton, isLoading: Boolean) {
        if (isLoading) view.startAnimation()
        else view.revertAnimation()
    }
}
