/*
 * Binding adapters that pass a ThumbnailCardModel and a ThumbnailClickListener from layout XML
 * straight to a ThumbnailCardView's properties; each is a separate adapter, so either can be bound
 * alone.
 */
package com.syvodex.pilottraining.util.databinding

import androidx.databinding.BindingAdapter

import com.syvodex.pilottraining.ui.component.ThumbnailCardModel
import com.syvodex.pilottraining.ui.component.ThumbnailCardView
import com.syvodex.pilottraining.ui.component.ThumbnailClickListener

object ThumbnailCardViewAdapters {

    @JvmStatic
    @BindingAdapter("model")
    fun ThumbnailCardView.setModel(model: ThumbnailCardModel) {
        this.model = model
    }

    @JvmStatic
    @BindingAdapter("listener")
    fun ThumbnailCardView.setListener(listener: ThumbnailClickListener) {
        this.listener = listener
    }
}
