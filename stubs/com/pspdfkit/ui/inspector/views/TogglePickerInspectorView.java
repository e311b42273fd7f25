// Stand-in for the PDF SDK's public switch row (com.pspdfkit.ui.inspector.views.TogglePickerInspectorView).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.widget.Switch;

/**
 * The listener is attached after the initial setChecked, so only later changes reach it, whether
 * they come from the user or from code.
 */
public class TogglePickerInspectorView extends BaseInspectorRow {
    public interface TogglePickerListener {
        void onSelectionChanged(TogglePickerInspectorView view, boolean selected);
    }

    private final Switch toggle;

    public TogglePickerInspectorView(Context context, String title, String onText, String offText, boolean selected,
                                     TogglePickerListener listener) {
        super(context, title);
        toggle = new Switch(context);
        toggle.setTextOn(onText);
        toggle.setTextOff(offText);
        toggle.setChecked(selected);
        toggle.setOnCheckedChangeListener((button, checked) -> {
            if (listener != null) listener.onSelectionChanged(this, checked);
        });
        addView(toggle);
    }

    public boolean isSelected() { return toggle.isChecked(); }
}
