// Stand-in for the PDF SDK's native core: the priority the native side asks for a new thread.
package com.pspdfkit.internal.jni;

public enum NativeThreadPriority {
    LOW,
    NORMAL,
    HIGH
}
