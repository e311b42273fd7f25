// Stand-in for the PDF SDK's native core: how the data to sign is to be signed.
package com.pspdfkit.internal.jni;

public final class NativeSignerOptions {
    private final NativeHashAlgorithm hashAlgorithm;

    public NativeSignerOptions(NativeHashAlgorithm hashAlgorithm) {
        this.hashAlgorithm = hashAlgorithm;
    }

    public NativeHashAlgorithm getHashAlgorithm() {
        return hashAlgorithm;
    }
}
