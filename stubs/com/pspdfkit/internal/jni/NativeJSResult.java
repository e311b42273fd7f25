// Stand-in for the PDF SDK native core's script result (com.pspdfkit.internal.jni.NativeJSResult): a value, the
// event the script saw and an error, each null when absent.
package com.pspdfkit.internal.jni;

public class NativeJSResult {
    private final NativeJSValue value;
    private final NativeJSEvent event;
    private final NativeJSError error;

    public NativeJSResult(NativeJSValue value, NativeJSEvent event, NativeJSError error) {
        this.value = value;
        this.event = event;
        this.error = error;
    }

    public NativeJSValue getValue() { return value; }

    public NativeJSEvent getEvent() { return event; }

    public NativeJSError getError() { return error; }
}
