// Stand-in for the PDF SDK's Instant exception (com.pspdfkit.instant.exceptions.InstantException): a failure with its
// Instant error code.
package com.pspdfkit.instant.exceptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.exceptions.PSPDFKitException;

public class InstantException extends PSPDFKitException {
    @NonNull private final InstantErrorCode errorCode;

    public InstantException(@NonNull InstantErrorCode errorCode, String message, @Nullable Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    @NonNull
    public InstantErrorCode getErrorCode() {
        return errorCode;
    }
}
