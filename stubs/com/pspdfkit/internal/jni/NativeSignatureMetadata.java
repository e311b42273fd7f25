// Stand-in for the PDF SDK's native core: what a signature dictionary records about its signer.
package com.pspdfkit.internal.jni;

public final class NativeSignatureMetadata {
    public final String signerName;
    public final String reason;
    public final String location;
    public NativeSignatureType type = NativeSignatureType.CMS;

    public NativeSignatureMetadata(String signerName, String reason, String location) {
        this.signerName = signerName;
        this.reason = reason;
        this.location = location;
    }

    public NativeSignatureType getType() {
        return type;
    }

    public void setType(NativeSignatureType type) {
        this.type = type;
    }
}
