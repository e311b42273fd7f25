/*
 * Tells whether an annotation tool is one of the five measurement tools: distance, perimeter, or
 * rectangle, ellipse or polygon area.
 */
package geometry.shape

import com.pspdfkit.ui.special_mode.controller.AnnotationTool

public object MeasurementTools {
    @JvmStatic
    public fun isMeasurementTool(tool: AnnotationTool): Boolean = tool == AnnotationTool.MEASUREMENT_DISTANCE ||
        tool == AnnotationTool.MEASUREMENT_PERIMETER ||
        tool == AnnotationTool.MEASUREMENT_AREA_RECT ||
        tool == AnnotationTool.MEASUREMENT_AREA_ELLIPSE ||
        tool == AnnotationTool.MEASUREMENT_AREA_POLYGON
}
