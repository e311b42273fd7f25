// Stand-in for the PDF SDK's native core: a signing step's binary outcome (a PKCS#7 signature, a
// timestamp token) or its error.
package com.pspdfkit.internal.jni;

public final class NativeDigitalSignatureBinaryResult extends NativeDigitalSignatureResult<byte[]> {
    NativeDigitalSignatureBinaryResult(byte[] value, String errorMessage) {
        super(value, errorMessage == null ? null : new NativeDigitalSignatureError(errorMessage));
    }
}
