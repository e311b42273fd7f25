// Stand-in for the native Instant client's error value (com.pspdfkit.instant.internal.jni.NativeInstantError).
package com.pspdfkit.instant.internal.jni;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NativeInstantError {
    @NonNull private final NativeInstantErrorCode code;
    @NonNull private final String message;
    @Nullable private final Throwable underlyingError;

    public NativeInstantError(@NonNull NativeInstantErrorCode code, @NonNull String message, @Nullable Throwable underlyingError) {
        this.code = code;
        this.message = message;
        this.underlyingError = underlyingError;
    }

    @NonNull
    public NativeInstantErrorCode getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @Nullable
    public Throwable getUnderlyingError() {
        return underlyingError;
    }
}
