// Stand-in for the PDF SDK's document fragment (com.pspdfkit.ui.PdfFragment): the host that the
// tree's parts are joined to. Only the members the tree calls; the host sets what it hands in.
package com.pspdfkit.ui;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pspdfkit.annotations.measurements.MeasurementValueConfigurationEditor;

public class PdfFragment extends Fragment {
    @Nullable private MeasurementValueConfigurationEditor measurementValueConfigurationEditor;

    /** Null until a document with measurement support is loaded. */
    @Nullable
    public MeasurementValueConfigurationEditor getMeasurementValueConfigurationEditor() {
        return measurementValueConfigurationEditor;
    }

    public void setMeasurementValueConfigurationEditor(@Nullable MeasurementValueConfigurationEditor editor) {
        this.measurementValueConfigurationEditor = editor;
    }
}
