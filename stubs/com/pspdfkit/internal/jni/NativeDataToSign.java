// Stand-in for the PDF SDK's native core: the bytes a signer signs (the DER-encoded CMS signed
// attributes, which hold the digest of the document's signed byte ranges) and how to sign them.
package com.pspdfkit.internal.jni;

public final class NativeDataToSign {
    private final byte[] data;
    private final NativeSignerOptions signerOptions;

    public NativeDataToSign(byte[] data, NativeSignerOptions signerOptions) {
        this.data = data;
        this.signerOptions = signerOptions;
    }

    public byte[] getData() {
        return data;
    }

    public NativeSignerOptions getSignerOptions() {
        return signerOptions;
    }
}
