// Stand-in for the PDF SDK's public annotation creation controller
// (com.pspdfkit.ui.special_mode.controller.AnnotationCreationController): the settings the next created annotation
// gets, and where they are remembered. Only the members the tree calls.
package com.pspdfkit.ui.special_mode.controller;

import androidx.core.util.Pair;

import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager;
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration;
import com.pspdfkit.ui.fonts.Font;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;
import com.pspdfkit.ui.special_mode.controller.base.FragmentSpecialModeController;

/**
 * This stub has only the style settings; the SDK's controller also has other members, such as
 * getActiveAnnotationTool for the tool in use.
 */
public interface AnnotationCreationController extends FragmentSpecialModeController {
    AnnotationPreferencesManager getAnnotationPreferences();

    int getColor();
    void setColor(int color);

    int getFillColor();
    void setFillColor(int color);

    int getOutlineColor();
    void setOutlineColor(int color);

    float getThickness();
    void setThickness(float thickness);

    float getTextSize();
    void setTextSize(float textSize);

    float getAlpha();
    void setAlpha(float alpha);

    Font getFont();
    void setFont(Font font);

    String getOverlayText();
    void setOverlayText(String overlayText);

    boolean getRepeatOverlayText();
    void setRepeatOverlayText(boolean repeatOverlayText);

    BorderStylePreset getBorderStylePreset();
    void setBorderStylePreset(BorderStylePreset preset);

    Pair<LineEndType, LineEndType> getLineEnds();
    void setLineEnds(LineEndType lineEnd1, LineEndType lineEnd2);

    void setMeasurementValueConfiguration(MeasurementValueConfiguration configuration);
}
