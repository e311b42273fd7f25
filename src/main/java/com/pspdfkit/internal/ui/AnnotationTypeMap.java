/*
 * Builds a lookup table from each AnnotationType ordinal to a small case number once, when the
 * class loads. FILE maps to 1, SOUND to 2, STAMP to 3, FREETEXT to 4 and NOTE to 5, and every
 * other type stays 0.
 */
package com.pspdfkit.internal.ui;

import com.pspdfkit.annotations.AnnotationType;

// Switch indices for annotation types.
public abstract class AnnotationTypeMap {

    /**
     * The table is sized to the runtime count of AnnotationType constants, so every ordinal is a
     * valid index.
     */
    public static final int[] $SwitchMap$com$pspdfkit$annotations$AnnotationType = new int[AnnotationType.values().length];

    static {
        // Each assignment has its own try so that a constant missing at run time throws
        // NoSuchFieldError and leaves only its own entry at 0.
        try {
            $SwitchMap$com$pspdfkit$annotations$AnnotationType[AnnotationType.FILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pspdfkit$annotations$AnnotationType[AnnotationType.SOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pspdfkit$annotations$AnnotationType[AnnotationType.STAMP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pspdfkit$annotations$AnnotationType[AnnotationType.FREETEXT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pspdfkit$annotations$AnnotationType[AnnotationType.NOTE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
