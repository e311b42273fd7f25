// Stand-in for the PDF SDK native core's call result (com.pspdfkit.internal.jni.NativeResult).
package com.pspdfkit.internal.jni;

public final class NativeResult {
    public final boolean hasError;
    public final String errorString;

    public NativeResult(boolean hasError, String errorString) {
        this.hasError = hasError;
        this.errorString = errorString;
    }
}
