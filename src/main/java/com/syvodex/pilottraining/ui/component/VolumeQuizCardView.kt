/*
 * A card view that fills itself with the volume quiz card layout and forwards taps to a listener
 * that can be swapped. Each constructor inflates the same layout attached to the card. Assigning
 * listener wires both the card's own click handler and the binding's listener variable.
 */
package com.syvodex.pilottraining.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import com.syvodex.pilottraining.R

class VolumeQuizCardView : CardView {
    val binding: VolumeQuizViewBinding

    /**
     * Starts as a no-op. This initial value bypasses the setter, so the card has no click handler
     * until listener is assigned.
     */
    var listener = object : VolumeQuizClickListener {
        override fun onQuizClickListener() {
        }
    }
        set(value) {
            field = value
            setOnClickListener { value.onQuizClickListener() }
            binding.setListener(value)
            binding.executePendingBindings()
        }

    constructor(context: Context) : super(context) {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this.context), R.layout.component_volume_quiz_card,
                this, true
            )
    }

    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet) {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this.context), R.layout.component_volume_quiz_card,
                this, true
            )
    }

    constructor(context: Context, attrSet: AttributeSet, defStyleAttr: Int) : super(
        context, attrSet, defStyleAttr
    ) {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this.context), R.layout.component_volume_quiz_card,
                this, true
            )
    }
}
