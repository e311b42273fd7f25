// Stand-in for the PDF SDK's native core: a signature's key algorithm.
package com.pspdfkit.internal.jni;

public enum NativeEncryptionAlgorithm {
    RSA,
    DSA,
    ECDSA,
    UNKNOWN
}
