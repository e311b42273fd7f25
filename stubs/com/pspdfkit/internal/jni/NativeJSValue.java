// Stand-in for the PDF SDK native core's script value (com.pspdfkit.internal.jni.NativeJSValue).
package com.pspdfkit.internal.jni;

public class NativeJSValue {
    private final String stringValue;

    public NativeJSValue(String stringValue) { this.stringValue = stringValue; }

    public String getStringValue() { return stringValue; }
}
