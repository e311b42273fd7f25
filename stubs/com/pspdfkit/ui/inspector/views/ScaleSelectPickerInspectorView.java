// Stand-in for the PDF SDK's public scale row (com.pspdfkit.ui.inspector.views.ScaleSelectPickerInspectorView):
// the current measurement scale and the configurations the fragment's editor holds.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;

import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration;
import com.pspdfkit.annotations.measurements.MeasurementValueConfigurationEditor;

public class ScaleSelectPickerInspectorView extends BaseInspectorRow {
    private final MeasurementValueConfiguration value;
    private final MeasurementValueConfigurationPickerListener listener;

    public ScaleSelectPickerInspectorView(Context context, String title, MeasurementValueConfiguration value, Object inspectorFactory,
                                          MeasurementValueConfigurationEditor editor, MeasurementValueConfigurationPickerListener listener) {
        super(context, title);
        this.value = value;
        this.listener = listener;
    }

    public MeasurementValueConfiguration getValue() { return value; }

    /** Picks a scale as the user would; null picks none. */
    public void pick(MeasurementValueConfiguration configuration) {
        if (listener != null) listener.onMeasurementValueConfigurationPicked(configuration);
    }
}
