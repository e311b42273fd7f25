// Stand-in for the PDF SDK's com.pspdfkit.internal.ui.views.ValueSliderView: a slider with a
// value field; moving it by hand reports the value to its listener. Only the members the tree
// calls; the single-letter names are the SDK's own.
package com.pspdfkit.internal.ui.views;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ValueSliderView extends LinearLayout {
    public int value;
    private final ValueField valueField;
    private Function1<? super Integer, Unit> listener;

    public ValueSliderView(Context context) {
        super(context);
        valueField = new ValueField(context);
        addView(valueField);
    }

    public void setListener(Function1<? super Integer, Unit> listener) {
        this.listener = listener;
    }

    /** Sets the value and shows it; a change made by the user goes to the listener. */
    public void a(int value, boolean fromUser) {
        this.value = value;
        valueField.setText(String.valueOf(value));
        if (fromUser && listener != null) listener.invoke(value);
    }

    /** The field that shows the value. */
    public static ValueField a(ValueSliderView slider) {
        return slider.valueField;
    }

    public static class ValueField extends EditText {
        public ValueField(Context context) {
            super(context);
        }

        /** A value set from the slider ends typing in the field. */
        public void focusCheck() {
            if (hasFocus()) clearFocus();
        }
    }
}
