package app.annotation.support;

import com.pspdfkit.annotations.AnnotationType;

import java.util.EnumSet;

/** The annotation types the app draws with views of its own; any other is shown from its appearance stream. */
public final class AnnotationTypeSupport {
    private static final EnumSet<AnnotationType> SUPPORTED = EnumSet.of(
            AnnotationType.NOTE, AnnotationType.FILE, AnnotationType.CIRCLE, AnnotationType.SQUARE,
            AnnotationType.INK, AnnotationType.LINE, AnnotationType.POLYGON, AnnotationType.POLYLINE,
            AnnotationType.FREETEXT, AnnotationType.HIGHLIGHT, AnnotationType.STRIKEOUT, AnnotationType.UNDERLINE,
            AnnotationType.SQUIGGLY, AnnotationType.SOUND, AnnotationType.REDACT);

    private AnnotationTypeSupport() {
    }

    public static boolean isSupported(AnnotationType type) {
        return SUPPORTED.contains(type);
    }
}
