// Stand-in for the PDF SDK's native core: a signature's hash algorithm.
package com.pspdfkit.internal.jni;

public enum NativeHashAlgorithm {
    MD5,
    SHA160,
    SHA224,
    SHA256,
    SHA384,
    SHA512,
    UNKNOWN
}
