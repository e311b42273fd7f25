// Stand-in for the PDF SDK's native core: the document bytes the native core reads and writes.
package com.pspdfkit.internal.jni;

import java.io.IOException;

public abstract class NativeDataProvider {
    public abstract byte[] read() throws IOException;

    public abstract void write(byte[] data) throws IOException;
}
