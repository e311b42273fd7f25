// Stand-in for the PDF SDK's public signature hash algorithms (com.pspdfkit.signatures.HashAlgorithm).
package com.pspdfkit.signatures;

public enum HashAlgorithm {
    MD5,
    SHA160,
    SHA224,
    SHA256,
    SHA384,
    SHA512
}
