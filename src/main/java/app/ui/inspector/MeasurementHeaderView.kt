package app.ui.inspector

import android.content.Context
import android.widget.TextView
import app.annotation.layout.ResourceUtils
import com.pspdfkit.R
import u4.InspectorStyle

/** Heads the inspector of a measurement tool; the scale picker follows it. */
internal class MeasurementHeaderView(context: Context) : TextView(context) {
    init {
        val style = InspectorStyle.from(context)
        text = ResourceUtils.getString(context, R.string.pspdf__measurement)
        setTextColor(style.textColor)
        setPadding(style.padding, style.verticalPadding, style.padding, style.verticalPadding)
    }
}
