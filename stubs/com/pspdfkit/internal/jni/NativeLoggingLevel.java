// Stand-in for the PDF SDK's native core: the severity of a message the native side logs.
package com.pspdfkit.internal.jni;

public enum NativeLoggingLevel {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    CRITICAL
}
