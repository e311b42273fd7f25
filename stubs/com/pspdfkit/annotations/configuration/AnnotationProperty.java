// Stand-in for the PDF SDK's public annotation property enum (com.pspdfkit.annotations.configuration.AnnotationProperty):
// the properties an annotation configuration can support and the inspector can edit.
package com.pspdfkit.annotations.configuration;

public enum AnnotationProperty {
    COLOR, FILL_COLOR, OUTLINE_COLOR, THICKNESS, BORDER_STYLE, LINE_ENDS, LINE_ENDS_FILL_COLOR, ANNOTATION_ALPHA,
    FONT, TEXT_SIZE, OVERLAY_TEXT, REPEAT_OVERLAY_TEXT, ANNOTATION_NOTE, SCALE
}
