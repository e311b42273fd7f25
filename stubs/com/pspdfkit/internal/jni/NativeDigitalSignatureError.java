// Stand-in for the PDF SDK's native core: why a signing step failed.
package com.pspdfkit.internal.jni;

public final class NativeDigitalSignatureError {
    public final String errorMessage;

    public NativeDigitalSignatureError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
