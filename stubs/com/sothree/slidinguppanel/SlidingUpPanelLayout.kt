// Stand-in for AndroidSlidingUpPanel (com.sothree.slidinguppanel, built on the old support library, which
// can't link beside AndroidX here): only the panel states and the listener that the course screen implements.
package com.sothree.slidinguppanel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class SlidingUpPanelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    enum class PanelState { EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING }

    interface PanelSlideListener {
        fun onPanelSlide(panel: View?, slideOffset: Float)

        fun onPanelStateChanged(panel: View?, previousState: PanelState?, newState: PanelState?)
    }
}
