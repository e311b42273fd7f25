package app.signing

import com.pspdfkit.internal.jni.NativeSignatureContents
import com.pspdfkit.signatures.contents.SignatureContents

class SignatureContentsAdapter(val signatureContents: SignatureContents) :
    NativeSignatureContents() {
    /**
     * Signs the given data.
     *
     * @return The signature as a byte array.
     */
    override fun signData(data: ByteArray): ByteArray {
        // A null result from signData becomes an exception, so the native caller always receives
        // an array.
        return signatureContents.signData(data) ?: throw NullPointerException("SignatureContents returned null array when signing.")
    }
}
