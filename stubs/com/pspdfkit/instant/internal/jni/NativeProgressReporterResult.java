// Stand-in for the native Instant client's result of starting a transfer
// (com.pspdfkit.instant.internal.jni.NativeProgressReporterResult): the reporter, or the error that kept it from starting.
package com.pspdfkit.instant.internal.jni;

public final class NativeProgressReporterResult {
    private final NativeProgressReporter value;
    private final NativeInstantError error;

    private NativeProgressReporterResult(NativeProgressReporter value, NativeInstantError error) {
        this.value = value;
        this.error = error;
    }

    public static NativeProgressReporterResult of(NativeProgressReporter value) {
        return new NativeProgressReporterResult(value, null);
    }

    public static NativeProgressReporterResult ofError(NativeInstantError error) {
        return new NativeProgressReporterResult(null, error);
    }

    public boolean isError() {
        return error != null;
    }

    public NativeInstantError error() {
        return error;
    }

    public NativeProgressReporter value() {
        return value;
    }
}
