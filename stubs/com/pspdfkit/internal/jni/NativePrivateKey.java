// Stand-in for the PDF SDK native core's private key (com.pspdfkit.internal.jni.NativePrivateKey): the
// encoded key bytes and their encoding.
package com.pspdfkit.internal.jni;

public final class NativePrivateKey {
    private final byte[] encoded;
    private final NativePrivateKeyEncoding encoding;

    private NativePrivateKey(byte[] encoded, NativePrivateKeyEncoding encoding) {
        this.encoded = encoded;
        this.encoding = encoding;
    }

    /** Null when there are no key bytes. */
    public static NativePrivateKey createFromRawPrivateKey(byte[] encoded, NativePrivateKeyEncoding encoding) {
        return encoded == null || encoded.length == 0 ? null : new NativePrivateKey(encoded.clone(), encoding);
    }
}
