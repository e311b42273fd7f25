/*
 * Builds, once when the class loads, a table from AnnotationType ordinals to the case numbers 1
 * through 7, so that a switch over an annotation type can run as an int switch on this table's
 * entry.
 */
package app.annotations.touch;

import com.pspdfkit.annotations.AnnotationType;

// Maps annotation type ordinals to switch case numbers.
public abstract class AnnotationTypeSwitchMap {
    /**
     * Indexed by AnnotationType.ordinal(). Types not assigned below keep the value 0, which
     * matches none of the numbered cases.
     */
    public static final int[] $SwitchMap$com$pspdfkit$annotations$AnnotationType;

    static {
        int[] iArr = new int[AnnotationType.values().length];
        // Each assignment sits in its own try. If a constant is missing from the enum loaded at
        // run time, its NoSuchFieldError skips only that entry, and the remaining entries are
        // still filled.
        try {
            iArr[AnnotationType.INK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[AnnotationType.LINE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[AnnotationType.POLYGON.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[AnnotationType.POLYLINE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[AnnotationType.STAMP.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[AnnotationType.CIRCLE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[AnnotationType.SQUARE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$pspdfkit$annotations$AnnotationType = iArr;
    }
}
