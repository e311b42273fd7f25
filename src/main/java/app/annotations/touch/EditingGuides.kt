package app.annotations.touch

import android.graphics.PointF
import android.view.View

/** The guide lines shown while an annotation is dragged: the guide and point it snaps to, drawn by [view]. */
class GuideOverlay(@JvmField val view: View) {
    @JvmField var activeGuide: Any? = null
    @JvmField var activePoint: PointF? = null
}

/** Snaps dragged lines to angles while active; [lastSnap] is the angle last snapped to. */
class AngularGuidesHelper {
    @JvmField var isActive = false
    @JvmField val lastSnap = LastSnap()

    class LastSnap {
        @JvmField var angle: Float? = null

        fun reset() {
            angle = null
        }
    }
}

/** The magnifier shown over [containerView] while a measurement's handle is dragged. */
class PageMagnifier(@JvmField val containerView: View) {
    var isShowing = false
        private set
    var zoom = 1f
        private set
    val focus = PointF()

    fun setZoom(zoom: Float) {
        this.zoom = zoom
    }

    fun showAt(x: Float, y: Float) {
        focus.set(x, y)
        isShowing = true
    }

    fun hide() {
        isShowing = false
    }
}
