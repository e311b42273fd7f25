// Stand-in for the PDF SDK's native core: one page operation of the document editor.
package com.pspdfkit.internal.jni;

public enum NativeEditingOperation {
    REMOVE,
    MOVE,
    INSERT,
    ROTATE,
    INSERTREFERENCE
}
