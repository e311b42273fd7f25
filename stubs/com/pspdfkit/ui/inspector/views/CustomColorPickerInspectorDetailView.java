// Stand-in for the PDF SDK's public custom colour detail view
// (com.pspdfkit.ui.inspector.views.CustomColorPickerInspectorDetailView): the colour grid above the tree's own
// free colour picker (app.ui.inspector.CustomColorPickerView); either reports the picked colour.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;

import java.util.List;

import app.ui.inspector.CustomColorPickerView;

public class CustomColorPickerInspectorDetailView extends ColorPickerInspectorDetailView {
    private ColorPickerInspectorView.ColorPickerListener listener;
    private final CustomColorPickerView customPicker;

    public CustomColorPickerInspectorDetailView(Context context, List<Integer> colors, int color) {
        super(context, colors, color, false);
        customPicker = new CustomColorPickerView(context);
        customPicker.setCurrentColor(color);
        customPicker.setListener(picked -> {
            if (listener != null) listener.onColorPicked(null, picked);
        });
        addView(customPicker);
    }

    public CustomColorPickerView getCustomPicker() { return customPicker; }

    @Override
    public void setOnColorPickedListener(ColorPickerInspectorView.ColorPickerListener listener) {
        super.setOnColorPickedListener(listener);
        this.listener = listener;
    }
}
