/*
 * Builds, once at class load, a table from each AnnotationType ordinal to a fixed case number, so
 * code can switch on an int instead of the enum. The listed types get the numbers 1 to 19 in the
 * order assigned below. Any type left out keeps 0.
 */
package adapter.document;

import com.pspdfkit.annotations.AnnotationType;

/**
 * Maps {@link AnnotationType} constants to switch case indices.
 */
public abstract class AnnotationTypeSwitchMap {
    /**
     * Indexed by ordinal(); for example map[AnnotationType.INK.ordinal()] gives 2, and an unlisted
     * type gives 0.
     */
    public static final int[] $SwitchMap$com$pspdfkit$annotations$AnnotationType;

    static {
        // Sized from the enum present at run time, so every ordinal of that enum is a valid index.
        int[] map = new int[AnnotationType.values().length];
        try {
            // Each assignment has its own try, so a constant missing from the run-time enum, which
            // raises NoSuchFieldError, skips only that entry and the rest are still filled.
            map[AnnotationType.FREETEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationType.INK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationType.WIDGET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationType.SCREEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationType.RICHMEDIA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationType.HIGHLIGHT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationType.SQUIGGLY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationType.UNDERLINE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationType.STRIKEOUT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationType.NOTE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationType.FILE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationType.SOUND.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationType.STAMP.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationType.POLYGON.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationType.POLYLINE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationType.LINE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationType.SQUARE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationType.CIRCLE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationType.REDACT.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pspdfkit$annotations$AnnotationType = map;
    }
}
