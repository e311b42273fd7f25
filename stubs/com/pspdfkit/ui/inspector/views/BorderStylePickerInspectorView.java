// Stand-in for the PDF SDK's public border style row (com.pspdfkit.ui.inspector.views.BorderStylePickerInspectorView).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;

import java.util.List;

public class BorderStylePickerInspectorView extends BaseInspectorRow {
    public interface BorderStylePickerListener {
        void onBorderStylePicked(BorderStylePickerInspectorView view, BorderStylePreset preset);
    }

    private final List<BorderStylePreset> presets;
    private final BorderStylePreset value;

    /**
     * This stub ignores the listener; the SDK's row reports each picked preset to it.
     */
    public BorderStylePickerInspectorView(Context context, String title, List<BorderStylePreset> presets,
                                          BorderStylePreset value, BorderStylePickerListener listener) {
        super(context, title);
        this.presets = presets;
        this.value = value;
    }

    public List<BorderStylePreset> getPresets() { return presets; }

    public BorderStylePreset getValue() { return value; }
}
