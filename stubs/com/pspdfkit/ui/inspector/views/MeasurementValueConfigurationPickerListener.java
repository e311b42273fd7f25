// Stand-in for the PDF SDK's public scale picker listener
// (com.pspdfkit.ui.inspector.views.MeasurementValueConfigurationPickerListener): told of the picked scale, null for none.
package com.pspdfkit.ui.inspector.views;

import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration;

public interface MeasurementValueConfigurationPickerListener {
    void onMeasurementValueConfigurationPicked(MeasurementValueConfiguration configuration);
}
