// Stand-in for the PDF SDK's native core: the logger the native side calls for its messages.
package com.pspdfkit.internal.jni;

public abstract class NativePlatformLogger {
    public abstract void log(NativeLoggingLevel level, String component, String message);
}
