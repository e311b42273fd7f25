// Stand-in for the PDF SDK's native core: the kinds of processor failure.
package com.pspdfkit.internal.jni;

public enum NativeProcessorErrorType {
    READ_FAILED,
    WRITE_FAILED
}
