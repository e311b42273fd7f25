// Part of the stand-ins for the PDF SDK's public inspector rows (com.pspdfkit.ui.inspector.views.*): the shared
// row, a label above the row's control, bound to no controller.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pspdfkit.ui.inspector.PropertyInspectorController;
import com.pspdfkit.ui.inspector.PropertyInspectorView;

public abstract class BaseInspectorRow extends LinearLayout implements PropertyInspectorView {
    protected final TextView label;

    protected BaseInspectorRow(Context context, String title) {
        super(context);
        setOrientation(VERTICAL);
        label = new TextView(context);
        label.setText(title);
        addView(label);
    }

    public CharSequence getLabel() { return label.getText(); }

    @Override public View getView() { return this; }

    @Override public void bindController(PropertyInspectorController controller) { }

    @Override public void unbindController() { }

    @Override public int getPropertyInspectorMaxHeight() { return getMeasuredHeight(); }

    @Override public int getPropertyInspectorMinHeight() { return getMeasuredHeight(); }

    @Override public int getSuggestedHeight() { return getMeasuredHeight(); }
}
