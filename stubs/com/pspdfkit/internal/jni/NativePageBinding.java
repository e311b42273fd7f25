// Stand-in for the PDF SDK's native core: the edge a document is bound at.
package com.pspdfkit.internal.jni;

public enum NativePageBinding {
    UNKNOWN,
    LEFTEDGE,
    RIGHTEDGE
}
