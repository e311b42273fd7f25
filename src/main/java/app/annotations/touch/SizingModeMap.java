/*
 * Maps overlay sizing modes to 1 for LAYOUT and 2 for SCALING, leaving other slots 0, and skips a
 * constant that is missing at runtime by catching NoSuchFieldError.
 */
package app.annotations.touch;

import com.pspdfkit.ui.overlay.OverlayLayoutParams;

/**
 * Ordinal lookup table for switches over overlay sizing modes.
 */
public abstract class SizingModeMap {
    public static final int[] SIZING_MODE = new int[OverlayLayoutParams.SizingMode.values().length];

    static {
        try {
            SIZING_MODE[OverlayLayoutParams.SizingMode.LAYOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SIZING_MODE[OverlayLayoutParams.SizingMode.SCALING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
