// Stand-in for the PDF SDK's native core: the encoding of a raw private key.
package com.pspdfkit.internal.jni;

public enum NativePrivateKeyEncoding {
    PKCS1,
    PKCS8
}
