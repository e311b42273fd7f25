// Stand-in for the PDF SDK's public border style preset (com.pspdfkit.ui.inspector.views.BorderStylePreset):
// a named combination of border style, border effect, effect intensity and dash pattern.
package com.pspdfkit.ui.inspector.views;

import com.pspdfkit.annotations.BorderEffect;
import com.pspdfkit.annotations.BorderStyle;

import java.util.Arrays;
import java.util.List;

/**
 * A plain holder: the constructor stores its arguments unchecked, and with no equals override, two
 * presets built from equal values are still different objects.
 */
public final class BorderStylePreset {
    public static final BorderStylePreset NONE = new BorderStylePreset(BorderStyle.NONE, BorderEffect.NO_EFFECT, 0f, null);
    public static final BorderStylePreset SOLID = new BorderStylePreset(BorderStyle.SOLID, BorderEffect.NO_EFFECT, 0f, null);
    public static final BorderStylePreset CLOUDY = new BorderStylePreset(BorderStyle.SOLID, BorderEffect.CLOUDY, 1f, null);
    public static final BorderStylePreset DASHED_3_3 = new BorderStylePreset(BorderStyle.DASHED, BorderEffect.NO_EFFECT, 0f, Arrays.asList(3, 3));

    private final BorderStyle borderStyle;
    private final BorderEffect borderEffect;
    private final float borderEffectIntensity;
    private final List<Integer> dashArray;

    public BorderStylePreset(BorderStyle borderStyle, BorderEffect borderEffect, float borderEffectIntensity, List<Integer> dashArray) {
        this.borderStyle = borderStyle;
        this.borderEffect = borderEffect;
        this.borderEffectIntensity = borderEffectIntensity;
        this.dashArray = dashArray;
    }

    public BorderStyle getBorderStyle() { return borderStyle; }

    public BorderEffect getBorderEffect() { return borderEffect; }

    public float getBorderEffectIntensity() { return borderEffectIntensity; }

    public List<Integer> getDashArray() { return dashArray; }
}
