// Stand-in for the PDF SDK's native core: the callback the native signer asks to sign data.
package com.pspdfkit.internal.jni;

public abstract class NativeSignatureContents {
    public abstract byte[] signData(byte[] data);
}
