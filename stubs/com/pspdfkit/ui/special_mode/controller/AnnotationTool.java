// Stand-in for the PDF SDK's public annotation tool enum (com.pspdfkit.ui.special_mode.controller.AnnotationTool):
// each tool names the annotation type it creates.
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.annotations.AnnotationType;

public enum AnnotationTool {
    NONE(AnnotationType.NONE), HIGHLIGHT(AnnotationType.HIGHLIGHT), STRIKEOUT(AnnotationType.STRIKEOUT),
    UNDERLINE(AnnotationType.UNDERLINE), SQUIGGLY(AnnotationType.SQUIGGLY), FREETEXT(AnnotationType.FREETEXT),
    FREETEXT_CALLOUT(AnnotationType.FREETEXT), INK(AnnotationType.INK), MAGIC_INK(AnnotationType.INK),
    SIGNATURE(AnnotationType.INK), NOTE(AnnotationType.NOTE), STAMP(AnnotationType.STAMP), IMAGE(AnnotationType.STAMP),
    CAMERA(AnnotationType.STAMP), SOUND(AnnotationType.SOUND), LINE(AnnotationType.LINE), SQUARE(AnnotationType.SQUARE),
    CIRCLE(AnnotationType.CIRCLE), POLYGON(AnnotationType.POLYGON), POLYLINE(AnnotationType.POLYLINE),
    ERASER(AnnotationType.NONE), REDACTION(AnnotationType.REDACT), INSTANT_HIGHLIGHT_COMMENT(AnnotationType.HIGHLIGHT),
    MEASUREMENT_DISTANCE(AnnotationType.LINE), MEASUREMENT_PERIMETER(AnnotationType.POLYLINE),
    MEASUREMENT_AREA_POLYGON(AnnotationType.POLYGON), MEASUREMENT_AREA_ELLIPSE(AnnotationType.CIRCLE),
    MEASUREMENT_AREA_RECT(AnnotationType.SQUARE), MEASUREMENT_SCALE_CALIBRATION(AnnotationType.LINE);

    private final AnnotationType annotationType;

    AnnotationTool(AnnotationType annotationType) {
        this.annotationType = annotationType;
    }

    public AnnotationType toAnnotationType() {
        return annotationType;
    }
}
