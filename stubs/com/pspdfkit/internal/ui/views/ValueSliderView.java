// Stand-in for the PDF SDK's com.pspdfkit.internal.ui.views.ValueSliderView: a slider with a
// value field; moving it by hand reports the value to its listener. Only the members the tree
// calls; the single-letter names are the SDK's own.
package com.pspdfkit.internal.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ValueSliderView extends LinearLayout {
    public int value;
    private final ValueField valueField;
    private Function1<? super Integer, Unit> listener;

    private TextView label;
    private SeekBar seekBar;

    public ValueSliderView(Context context) {
        this(context, null);
    }

    public ValueSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        valueField = new ValueField(context);
        addView(valueField);
    }

    /** Shows the label and lets the slider run from 0 to maxValue; moving it by hand sets the value. */
    public void a(String labelText, int maxValue) {
        if (label == null) {
            label = new TextView(getContext());
            addView(label, 0);
            seekBar = new SeekBar(getContext());
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    if (fromUser) a(progress, true);
                }

                @Override public void onStartTrackingTouch(SeekBar bar) { }

                @Override public void onStopTrackingTouch(SeekBar bar) { }
            });
            addView(seekBar, 1, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        label.setText(labelText);
        seekBar.setMax(maxValue);
    }

    public void setListener(Function1<? super Integer, Unit> listener) {
        this.listener = listener;
    }

    /** Sets the value and shows it; a change made by the user goes to the listener. */
    public void a(int value, boolean fromUser) {
        this.value = value;
        valueField.setText(String.valueOf(value));
        if (seekBar != null) seekBar.setProgress(value);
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
