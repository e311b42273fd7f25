/*
 * A CardView that inflates its thumbnail layout into itself and drives it through data binding.
 * Assigning model or listener writes the value into the binding and applies it at once. Assigning
 * listener also makes a tap on the whole card report the current model.
 */
package com.syvodex.pilottraining.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil

import com.syvodex.pilottraining.R

class ThumbnailCardView : CardView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet)

    constructor(context: Context, attrSet: AttributeSet, defStyleAttr: Int) : super(context, attrSet, defStyleAttr)

    val binding: ThumbnailCardViewBinding

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this card. binding must
        // be assigned here before either setter below can use it.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.component_thumbnail_card, this, true
        )
    }

    /**
     * The default is an empty title, nothing visible, a transparent background and alpha 1. A
     * property initializer skips the custom setter, so the binding gets no item until model is
     * assigned.
     */
    var model: ThumbnailCardModel = ThumbnailCardModel(
        "",
        null,
        null,
        false,
        false,
        false,
        false,
        false,
        0,
        false,
        false,
        null,
        0,
        Color.TRANSPARENT,
        1f,
        false,
        0L
    )
        set(value) {
            field = value
            binding.apply {
                item = value
                executePendingBindings()
            }
        }

    var listener: ThumbnailClickListener = object : ThumbnailClickListener {
        override fun onThumbnailClicked(model: ThumbnailCardModel) {}
        override fun onDownloadVideoClicked(model: ThumbnailCardModel) {}
        override fun onDeleteVideoClicked(model: ThumbnailCardModel) {}
        override fun onPauseVideoDownloadClicked(model: ThumbnailCardModel) {}
    }
        set(value) {
            field = value
            // The lambda reads model at tap time, so it reports the model that is current then,
            // not the one present when the listener was set.
            setOnClickListener { value.onThumbnailClicked(model) }
            binding.apply {
                listener = value
                executePendingBindings()
            }
        }
}
