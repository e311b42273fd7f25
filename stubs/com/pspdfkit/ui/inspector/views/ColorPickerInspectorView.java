// Stand-in for the PDF SDK's public colour picker row (com.pspdfkit.ui.inspector.views.ColorPickerInspectorView):
// a title, the current colour and a detail view with the colours to pick from.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.view.View;

import java.util.List;

public class ColorPickerInspectorView extends BaseInspectorRow {
    public interface ColorPickerListener {
        void onColorPicked(ColorPickerInspectorView view, int color);
    }

    /** The view that shows the colours; it reports a pick to its listener. */
    public interface ColorPickerDetailView {
        View getView();

        void setOnColorPickedListener(ColorPickerListener listener);
    }

    private final List<Integer> colors;
    private int color;
    private final ColorPickerDetailView detailView;

    public ColorPickerInspectorView(Context context, String title, List<Integer> colors, int color,
                                    ColorPickerDetailView detailView, ColorPickerListener listener) {
        super(context, title);
        this.colors = colors;
        this.color = color;
        this.detailView = detailView;
        detailView.setOnColorPickedListener((view, picked) -> {
            this.color = picked;
            if (listener != null) listener.onColorPicked(this, picked);
        });
    }

    public List<Integer> getColors() { return colors; }

    public int getColor() { return color; }

    public ColorPickerDetailView getDetailView() { return detailView; }
}
