// Stand-in for the PDF SDK's stored-signature bitmap store (com.pspdfkit.signatures.SignatureBitmapStorage, absent).
package com.pspdfkit.signatures;

public class SignatureBitmapStorage {
    public void release() {
    }
}
