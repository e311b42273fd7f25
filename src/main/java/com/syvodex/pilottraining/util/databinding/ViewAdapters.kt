/*
 * Generic binding adapters that set visibility and clickability on any View and attach Media3
 * players to player views.
 */
package com.syvodex.pilottraining.util.databinding

import android.view.View

import androidx.databinding.BindingAdapter
import androidx.media3.cast.CastPlayer
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView

object ViewAdapters {

    @JvmStatic
    @BindingAdapter("visible")
    fun View.setVisible(visible: Boolean) {
        // False maps to GONE rather than INVISIBLE, so the hidden view also gives up its layout
        // space.
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("player")
    fun PlayerView.setPlayer(player: ExoPlayer) {
        this.player = player
    }

    @JvmStatic
    @BindingAdapter("castPlayer")
    fun PlayerControlView.setCastPlayer(player: CastPlayer) {
        // The cast player becomes the control view's player, so its controls drive casting
        // playback.
        this.player = player
    }

    @JvmStatic
    @BindingAdapter("readOnly")
    fun View.setReadOnly(isReadOnly: Boolean) {
        // Only clickability is switched off; a click listener set on the view afterwards makes it
        // clickable again.
        this.isClickable = !isReadOnly
    }
}
