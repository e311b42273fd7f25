/*
 * Builds an ordinal-indexed lookup so a switch can branch on an AnnotationTool. Only
 * MEASUREMENT_SCALE_CALIBRATION gets case 1, and every other tool stays 0.
 */
package app.annotation.editing;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

public abstract class AnnotationToolSwitchMap {

    public static final int[] $SwitchMap$com$pspdfkit$ui$special_mode$controller$AnnotationTool;

    static {
        int[] map = new int[AnnotationTool.values().length];
        // If the constant is absent at runtime, the NoSuchFieldError is swallowed and the map is
        // still published.
        try {
            map[AnnotationTool.MEASUREMENT_SCALE_CALIBRATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$pspdfkit$ui$special_mode$controller$AnnotationTool = map;
    }
}
