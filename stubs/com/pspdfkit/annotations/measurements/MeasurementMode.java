// Stand-in for the PDF SDK's public measurement mode enum (com.pspdfkit.annotations.measurements.MeasurementMode).
package com.pspdfkit.annotations.measurements;

public enum MeasurementMode {
    DISTANCE, PERIMETER, AREA
}
