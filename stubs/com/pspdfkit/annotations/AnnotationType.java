// Stand-in for the PDF SDK's public annotation type enum (com.pspdfkit.annotations.AnnotationType).
package com.pspdfkit.annotations;

public enum AnnotationType {
    NONE, CARET, CIRCLE, FILE, FREETEXT, HIGHLIGHT, INK, LINE, LINK, NOTE, POLYGON, POLYLINE, REDACT,
    RICHMEDIA, SCREEN, SOUND, SQUARE, SQUIGGLY, STAMP, STRIKEOUT, UNDERLINE, WIDGET
}
