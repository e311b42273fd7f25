// Stand-in for the PDF SDK's native core: a certificate as the native core takes it, DER-encoded.
package com.pspdfkit.internal.jni;

public final class NativeX509Certificate {
    private final byte[] encoded;

    public NativeX509Certificate(byte[] encoded) {
        this.encoded = encoded;
    }

    public byte[] getEncoded() {
        return encoded;
    }
}
