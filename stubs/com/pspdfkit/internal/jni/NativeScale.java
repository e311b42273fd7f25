// Stand-in for the PDF SDK's native measurement scale (com.pspdfkit.internal.jni.NativeScale): how many
// real-world units one PDF point stands for.
package com.pspdfkit.internal.jni;

public final class NativeScale {
    public final double unitsPerPoint;

    public NativeScale(double unitsPerPoint) {
        this.unitsPerPoint = unitsPerPoint;
    }
}
