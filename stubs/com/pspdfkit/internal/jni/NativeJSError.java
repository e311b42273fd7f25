// Stand-in for the PDF SDK native core's script error (com.pspdfkit.internal.jni.NativeJSError).
package com.pspdfkit.internal.jni;

public class NativeJSError {
    private final String message;

    public NativeJSError(String message) { this.message = message; }

    public String getMessage() { return message; }
}
