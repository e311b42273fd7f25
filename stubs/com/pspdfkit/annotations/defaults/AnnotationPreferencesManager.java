// Stand-in for the PDF SDK's public annotation preferences (com.pspdfkit.annotations.defaults.AnnotationPreferencesManager):
// the last settings chosen per tool and variant, kept in memory.
package com.pspdfkit.annotations.defaults;

import androidx.annotation.Nullable;

import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.annotations.configuration.AnnotationProperty;
import com.pspdfkit.ui.fonts.Font;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnotationPreferencesManager {
    /**
     * The values last only as long as this object, unlike the SDK's manager, which persists the
     * last used annotation settings across sessions.
     */
    private final Map<List<Object>, Object> values = new HashMap<>();

    private void put(AnnotationTool tool, AnnotationToolVariant variant, AnnotationProperty property, Object value) {
        values.put(Arrays.asList(tool, variant, property), value);
    }

    /** The value last set for the tool, variant and property, or null. */
    @Nullable
    public Object get(AnnotationTool tool, AnnotationToolVariant variant, AnnotationProperty property) {
        return values.get(Arrays.asList(tool, variant, property));
    }

    public void setColor(AnnotationTool tool, AnnotationToolVariant variant, int color) { put(tool, variant, AnnotationProperty.COLOR, color); }

    public void setFillColor(AnnotationTool tool, AnnotationToolVariant variant, int color) { put(tool, variant, AnnotationProperty.FILL_COLOR, color); }

    public void setOutlineColor(AnnotationTool tool, AnnotationToolVariant variant, int color) { put(tool, variant, AnnotationProperty.OUTLINE_COLOR, color); }

    public void setThickness(AnnotationTool tool, AnnotationToolVariant variant, float thickness) { put(tool, variant, AnnotationProperty.THICKNESS, thickness); }

    public void setTextSize(AnnotationTool tool, AnnotationToolVariant variant, float textSize) { put(tool, variant, AnnotationProperty.TEXT_SIZE, textSize); }

    public void setAlpha(AnnotationTool tool, AnnotationToolVariant variant, float alpha) { put(tool, variant, AnnotationProperty.ANNOTATION_ALPHA, alpha); }

    public void setFont(AnnotationTool tool, AnnotationToolVariant variant, Font font) { put(tool, variant, AnnotationProperty.FONT, font); }

    public void setOverlayText(AnnotationTool tool, AnnotationToolVariant variant, String text) { put(tool, variant, AnnotationProperty.OVERLAY_TEXT, text); }

    public void setRepeatOverlayText(AnnotationTool tool, AnnotationToolVariant variant, boolean repeat) { put(tool, variant, AnnotationProperty.REPEAT_OVERLAY_TEXT, repeat); }

    public void setBorderStylePreset(AnnotationTool tool, AnnotationToolVariant variant, BorderStylePreset preset) { put(tool, variant, AnnotationProperty.BORDER_STYLE, preset); }

    public void setLineEnds(AnnotationTool tool, AnnotationToolVariant variant, LineEndType start, LineEndType end) {
        put(tool, variant, AnnotationProperty.LINE_ENDS, Arrays.asList(start, end));
    }

    /** The colour last set for the tool and variant; red when none was. */
    public int getColor(AnnotationTool tool, AnnotationToolVariant variant) {
        Object color = get(tool, variant, AnnotationProperty.COLOR);
        return color != null ? (Integer) color : 0xFFFF0000;
    }

    /** The note icon last set for the tool and variant; "Note" when none was. */
    public String getNoteAnnotationIcon(AnnotationTool tool, AnnotationToolVariant variant) {
        // No setter in this stub stores ANNOTATION_NOTE, so this always returns "Note". The SDK's
        // manager offers setNoteAnnotationIcon for this.
        Object icon = get(tool, variant, AnnotationProperty.ANNOTATION_NOTE);
        return icon != null ? (String) icon : "Note";
    }
}
