/*
 * Binds a VolumeQuizClickListener from layout XML onto a VolumeQuizCardView, using the same
 * listener attribute name that other adapters declare for their own view types.
 */
package com.syvodex.pilottraining.util.databinding

import androidx.databinding.BindingAdapter

import com.syvodex.pilottraining.ui.component.VolumeQuizCardView
import com.syvodex.pilottraining.ui.component.VolumeQuizClickListener

object VolumeQuizCardViewAdapters {

    @JvmStatic
    @BindingAdapter("listener")
    fun VolumeQuizCardView.setListener(listener: VolumeQuizClickListener) {
        this.listener = listener
    }
}
