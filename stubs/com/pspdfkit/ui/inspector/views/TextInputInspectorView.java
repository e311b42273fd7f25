// Stand-in for the PDF SDK's public text row (com.pspdfkit.ui.inspector.views.TextInputInspectorView).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.widget.EditText;

/**
 * The listener hears the text only on a keyboard editor action, and typing alone reports nothing.
 */
public class TextInputInspectorView extends BaseInspectorRow {
    public interface TextInputListener {
        void onValuePicked(TextInputInspectorView view, String value);
    }

    private final EditText input;

    public TextInputInspectorView(Context context, String title, String value, TextInputListener listener) {
        super(context, title);
        input = new EditText(context);
        input.setText(value);
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (listener != null) listener.onValuePicked(this, input.getText().toString());
            return false;
        });
        addView(input);
    }

    public String getValue() { return input.getText().toString(); }
}
