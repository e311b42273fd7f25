// Stand-in for the PDF SDK native core's output callback com.pspdfkit.internal.jni.NativeDataSink (absent):
// native code hands written bytes to writeData and calls finish at the end; each reports success.
package com.pspdfkit.internal.jni;

public abstract class NativeDataSink {
    public abstract boolean writeData(byte[] data);

    public abstract boolean finish();
}
