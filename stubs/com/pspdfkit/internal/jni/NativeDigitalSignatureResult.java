// Stand-in for the PDF SDK's native core: a signing step's outcome, a value or an error; native calls
// report failure this way instead of throwing.
package com.pspdfkit.internal.jni;

public class NativeDigitalSignatureResult<T> {
    public final T value;
    public final NativeDigitalSignatureError error;
    public final boolean hasError;

    protected NativeDigitalSignatureResult(T value, NativeDigitalSignatureError error) {
        this.value = value;
        this.error = error;
        this.hasError = error != null;
    }

    public static <T> NativeDigitalSignatureResult<T> success(T value) {
        return new NativeDigitalSignatureResult<>(value, null);
    }

    public static <T> NativeDigitalSignatureResult<T> failure(String message) {
        return new NativeDigitalSignatureResult<>(null, new NativeDigitalSignatureError(message));
    }
}
