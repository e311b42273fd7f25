// Stand-in for the PDF SDK native core's annotation types (com.pspdfkit.internal.jni.NativeAnnotationType),
// in the same order as com.pspdfkit.annotations.AnnotationType, since the tree converts them by ordinal.
package com.pspdfkit.internal.jni;

public enum NativeAnnotationType {
    NONE, CARET, CIRCLE, FILE, FREETEXT, HIGHLIGHT, INK, LINE, LINK, NOTE, POLYGON, POLYLINE, REDACT,
    RICHMEDIA, SCREEN, SOUND, SQUARE, SQUIGGLY, STAMP, STRIKEOUT, UNDERLINE, WIDGET
}
