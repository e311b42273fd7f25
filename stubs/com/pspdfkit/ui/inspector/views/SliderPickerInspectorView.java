// Stand-in for the PDF SDK's public slider row (com.pspdfkit.ui.inspector.views.SliderPickerInspectorView): a value
// between a minimum and a maximum, shown with its unit.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.widget.SeekBar;

/**
 * The SeekBar runs from 0 to maximum minus minimum, so each value is shifted by minimum: with
 * minimum 1, maximum 40 and value 50, progress becomes 39 and getValue gives 40.
 */
public class SliderPickerInspectorView extends BaseInspectorRow {
    public interface SliderPickerListener {
        void onValuePicked(SliderPickerInspectorView view, int value);
    }

    private final int minimum;
    private final String unit;
    private final SeekBar seekBar;
    private final SliderPickerListener listener;

    public SliderPickerInspectorView(Context context, String title, String unit, int minimum, int maximum, int value,
                                     SliderPickerListener listener) {
        super(context, title);
        this.minimum = minimum;
        this.unit = unit;
        this.listener = listener;
        seekBar = new SeekBar(context);
        seekBar.setMax(maximum - minimum);
        seekBar.setProgress(Math.max(minimum, Math.min(maximum, value)) - minimum);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) setValue(progress + minimum);
            }

            @Override public void onStartTrackingTouch(SeekBar bar) { }

            @Override public void onStopTrackingTouch(SeekBar bar) { }
        });
        addView(seekBar);
    }

    public int getValue() { return seekBar.getProgress() + minimum; }

    public String getUnit() { return unit; }

    /** Sets the value as the user would, telling the listener. */
    public void setValue(int value) {
        seekBar.setProgress(value - minimum);
        if (listener != null) listener.onValuePicked(this, getValue());
    }
}
