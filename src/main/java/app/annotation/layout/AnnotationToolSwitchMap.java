/*
 * Builds a lookup table that turns each AnnotationTool's ordinal into a case number from 1 to 9,
 * so callers can branch on these nine tools by a plain int. The table has one slot per enum
 * constant, and any tool not listed keeps the default 0. Each entry sits in its own try block, so
 * if a constant is absent from the AnnotationTool class loaded at runtime, the NoSuchFieldError is
 * swallowed and only that entry stays 0.
 */
package app.annotation.layout;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

public abstract class AnnotationToolSwitchMap {
    // Maps AnnotationTool ordinals to switch case indices.
    public static final int[] $SwitchMap$com$pspdfkit$ui$special_mode$controller$AnnotationTool;

    static {
        int[] map = new int[AnnotationTool.values().length];
        try {
            map[AnnotationTool.REDACTION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[AnnotationTool.MAGIC_INK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[AnnotationTool.SOUND.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[AnnotationTool.MEASUREMENT_DISTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[AnnotationTool.MEASUREMENT_PERIMETER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[AnnotationTool.MEASUREMENT_AREA_POLYGON.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[AnnotationTool.MEASUREMENT_AREA_ELLIPSE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[AnnotationTool.MEASUREMENT_AREA_RECT.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[AnnotationTool.MEASUREMENT_SCALE_CALIBRATION.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$pspdfkit$ui$special_mode$controller$AnnotationTool = map;
    }
}
