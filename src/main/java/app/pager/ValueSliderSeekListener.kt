/*
 * Forwards seek bar progress to the slider, clamped to the range 0 through maxProgress, then calls
 * focusCheck on what ValueSliderView.a returns for it.
 */
package app.pager

import android.widget.SeekBar

import com.pspdfkit.internal.ui.views.ValueSliderView

import kotlin.math.max
import kotlin.math.min

class ValueSliderSeekListener(private val maxProgress: Int, private val slider: ValueSliderView) : SeekBar.OnSeekBarChangeListener {
    private val minProgress = 0

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // With minProgress 0, the offset adds nothing; progress 120 with maxProgress 100 gives
        // 100, and -5 gives 0.
        val progressBound = max(minProgress, min(progress + minProgress, maxProgress))

        slider.a(progressBound, fromUser)
        ValueSliderView.a(slider).focusCheck()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
