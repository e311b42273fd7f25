// Stand-in for the PDF SDK's native core: the signature types, in the order of DigitalSignatureType.
package com.pspdfkit.internal.jni;

public enum NativeSignatureType {
    CMS,
    CADES
}
