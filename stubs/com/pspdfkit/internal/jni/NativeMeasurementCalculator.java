// Stand-in for the PDF SDK's native measurement calculator (com.pspdfkit.internal.jni.NativeMeasurementCalculator).
package com.pspdfkit.internal.jni;

public final class NativeMeasurementCalculator {
    private NativeMeasurementCalculator() {}

    /** Area of the ellipse inscribed in a width x height box given in PDF points, in the scale's squared unit. */
    public static double getMeasurementCircularArea(double width, double height, NativeScale scale) {
        return Math.PI * (width / 2) * (height / 2) * scale.unitsPerPoint * scale.unitsPerPoint;
    }
}
