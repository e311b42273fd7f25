/*
 * Builds a horizontal row of circular swatches, one for each colour in the list. A tap on a swatch
 * stores its colour in selectedColor, redraws every swatch and then tells the listener.
 * updateSelection relies on the row's children staying in the same order as colors.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import app.annotation.layout.ViewUtils;

/**
 * A row of colour swatches. Tapping one makes it the selected colour and tells the
 * {@link ItemCallback}; {@link #updateSelection()} marks the swatch of {@link #selectedColor}.
 */
public class ColorPickerView extends LinearLayout {
    public final List<Integer> colors;
    public int selectedColor;
    private boolean showSelectionIndicator;
    private ItemCallback onColorPickedListener;

    public ColorPickerView(Context context, List<Integer> colors, boolean showSelectionIndicator) {
        super(context);
        this.colors = colors;
        this.showSelectionIndicator = showSelectionIndicator;
        // An empty list selects black; otherwise the first colour starts selected.
        this.selectedColor = colors.isEmpty() ? Color.BLACK : colors.get(0);
        setOrientation(HORIZONTAL);
        // Each swatch is 32dp square with a 4dp margin on every side, so it takes 40dp of the row.
        final int size = ViewUtils.dpToPx(context, 32);
        final int margin = ViewUtils.dpToPx(context, 4);
        for (final int color : colors) {
            final View swatch = new View(context);
            final LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            swatch.setLayoutParams(params);
            // Each click lambda captures its own colour. The selection is stored and redrawn
            // before the listener runs, so the listener already sees the new state.
            swatch.setOnClickListener(v -> {
                selectedColor = color;
                updateSelection();
                if (onColorPickedListener != null) {
                    onColorPickedListener.onItem(this, color);
                }
            });
            addView(swatch);
        }
        // Gives each swatch its first background, since none is set while the swatches are added.
        updateSelection();
    }

    public void setOnColorPickedListener(ItemCallback listener) {
        this.onColorPickedListener = listener;
    }

    public void setShowSelectionIndicator(boolean showSelectionIndicator) {
        this.showSelectionIndicator = showSelectionIndicator;
        updateSelection();
    }

    /** Draws every swatch as a filled circle; the selected one gets a ring when the indicator is shown. */
    public void updateSelection() {
        final int ring = ViewUtils.dpToPx(getContext(), 3);
        // Child i is the swatch of colors.get(i), because the constructor adds one child per
        // colour in list order.
        for (int i = 0; i < getChildCount(); i++) {
            final int color = colors.get(i);
            // A colour listed twice marks both swatches as selected.
            final boolean selected = color == selectedColor;
            final GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(color);
            if (selected && showSelectionIndicator) {
                circle.setStroke(ring, Color.DKGRAY);
            }
            final View swatch = getChildAt(i);
            swatch.setBackground(circle);
            swatch.setSelected(selected);
        }
    }
}
