// Stand-in for the PDF SDK's public colour grid (com.pspdfkit.ui.inspector.views.ColorPickerInspectorDetailView):
// one swatch per colour; a tapped swatch is reported to the listener.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.view.View;

import java.util.List;

public class ColorPickerInspectorDetailView extends BaseInspectorRow implements ColorPickerInspectorView.ColorPickerDetailView {
    private ColorPickerInspectorView.ColorPickerListener listener;
    private int color;

    /**
     * This stub ignores showSelectionIndicator and marks no swatch; the SDK's grid can mark the
     * selected colour.
     */
    public ColorPickerInspectorDetailView(Context context, List<Integer> colors, int color, boolean showSelectionIndicator) {
        super(context, "");
        this.color = color;
        for (int swatchColor : colors) {
            View swatch = new View(context);
            swatch.setBackgroundColor(swatchColor);
            swatch.setOnClickListener(v -> pick(swatchColor));
            addView(swatch, new LayoutParams(LayoutParams.MATCH_PARENT, 48));
        }
    }

    private void pick(int picked) {
        color = picked;
        if (listener != null) listener.onColorPicked(null, picked);
    }

    public int getSelectedColor() { return color; }

    @Override
    public void setOnColorPickedListener(ColorPickerInspectorView.ColorPickerListener listener) {
        this.listener = listener;
    }
}
