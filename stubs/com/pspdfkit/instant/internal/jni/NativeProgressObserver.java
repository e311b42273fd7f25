// Stand-in for the native Instant client's progress callback (com.pspdfkit.instant.internal.jni.NativeProgressObserver):
// the tree's observers extend it.
package com.pspdfkit.instant.internal.jni;

public abstract class NativeProgressObserver {
    public abstract void onProgress(NativeProgressReporter reporter);

    public abstract void onSuccess(NativeProgressReporter reporter);

    public abstract void onError(NativeProgressReporter reporter, NativeInstantError error);

    public abstract void onCancellation(NativeProgressReporter reporter);
}
