// Stand-in for the PDF SDK's native core: what processing does with annotations.
package com.pspdfkit.internal.jni;

public enum NativeProcessOperation {
    EMBED,
    FLATTEN,
    REMOVE,
    PRINT
}
