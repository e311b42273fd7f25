// Stand-in for the PDF SDK's native core: how a signature was drawn.
package com.pspdfkit.internal.jni;

public enum NativeSignatureInputMethod {
    FINGER,
    THIRDPARTYSTYLUS,
    MOUSE,
    APPLEPENCIL
}
