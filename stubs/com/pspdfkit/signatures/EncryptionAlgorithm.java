// Stand-in for the PDF SDK's public signature key algorithms (com.pspdfkit.signatures.EncryptionAlgorithm).
package com.pspdfkit.signatures;

public enum EncryptionAlgorithm {
    RSA,
    DSA,
    ECDSA
}
