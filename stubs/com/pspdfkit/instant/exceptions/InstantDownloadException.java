// Stand-in for the PDF SDK's Instant download failure (com.pspdfkit.instant.exceptions.InstantDownloadException).
package com.pspdfkit.instant.exceptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InstantDownloadException extends InstantException {
    public InstantDownloadException(String message) {
        this(InstantErrorCode.UNKNOWN, message, null);
    }

    public InstantDownloadException(@NonNull InstantErrorCode errorCode, String message, @Nullable Throwable cause) {
        super(errorCode, message, cause);
    }
}
