// Stand-in for the PDF SDK native core's biometric signature data (com.pspdfkit.internal.jni.NativeSignatureBiometricProperties).
package com.pspdfkit.internal.jni;

import java.util.ArrayList;

public final class NativeSignatureBiometricProperties {
    private final ArrayList<Float> pressurePoints;
    private final ArrayList<Float> timePointsInMilliseconds;
    private final Float touchRadius;
    private final NativeSignatureInputMethod inputMethod;

    public NativeSignatureBiometricProperties(ArrayList<Float> pressurePoints, ArrayList<Float> timePointsInMilliseconds,
                                              Float touchRadius, NativeSignatureInputMethod inputMethod) {
        this.pressurePoints = pressurePoints;
        this.timePointsInMilliseconds = timePointsInMilliseconds;
        this.touchRadius = touchRadius;
        this.inputMethod = inputMethod;
    }

    public ArrayList<Float> getPressurePoints() { return pressurePoints; }

    public ArrayList<Float> getTimePointsInMilliseconds() { return timePointsInMilliseconds; }

    public Float getTouchRadius() { return touchRadius; }

    public NativeSignatureInputMethod getInputMethod() { return inputMethod; }
}
