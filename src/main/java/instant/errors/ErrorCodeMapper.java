package instant.errors;

import androidx.annotation.NonNull;

import com.pspdfkit.instant.exceptions.InstantErrorCode;
import com.pspdfkit.instant.internal.jni.NativeInstantErrorCode;

/**
 * Turns the native client's error codes into the public ones; both name the same errors.
 */
public final class ErrorCodeMapper {
    private ErrorCodeMapper() {}

    @NonNull
    public static InstantErrorCode toErrorCode(@NonNull NativeInstantErrorCode code) {
        try {
            return InstantErrorCode.valueOf(code.name());
        } catch (IllegalArgumentException e) {
            return InstantErrorCode.UNKNOWN;
        }
    }
}
