/*
 * Turns a PointF into text through its own toString, with one shared instance kept in the
 * companion object.
 */
package app.comparison

import android.graphics.PointF

/**
 * Formats a point into a string.
 */
internal class PointFormatter : Function1<PointF, String> {

    override fun invoke(p1: PointF): String {
        return p1.toString()
    }

    companion object {
        val instance: PointFormatter =
            PointFormatter()
    }
}
