// Stand-in for the PDF SDK's public measurement data of an annotation (com.pspdfkit.annotations.measurements.MeasurementInfo).
package com.pspdfkit.annotations.measurements;

public final class MeasurementInfo {
    public final Scale scale;
    public final MeasurementPrecision precision;
    /** The measured value as shown on the page (e.g. "12 ft"); null until it is measured. */
    public String label;

    public MeasurementInfo(Scale scale, MeasurementPrecision precision) {
        this.scale = scale;
        this.precision = precision;
    }
}
