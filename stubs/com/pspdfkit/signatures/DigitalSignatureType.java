// Stand-in for the PDF SDK's public digital signature types (com.pspdfkit.signatures.DigitalSignatureType):
// a CMS (PKCS#7) signature, or one following CAdES.
package com.pspdfkit.signatures;

public enum DigitalSignatureType {
    CMS,
    CADES
}
