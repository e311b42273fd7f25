/*
 * Passes data from the native sink interface into a Java OutputStream. writeData writes each chunk
 * as given, and finish closes the stream. An IOException becomes a false return instead of being
 * thrown.
 */
package app.annotation.layout;

import com.pspdfkit.internal.jni.NativeDataSink;

import java.io.IOException;
import java.io.OutputStream;

public final class OutputStreamDataSink extends NativeDataSink {
    public final OutputStream stream;

    public OutputStreamDataSink(OutputStream stream) {
        this.stream = stream;
    }

    @Override
    public final boolean finish() {
        try {
            this.stream.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public final boolean writeData(byte[] data) {
        try {
            this.stream.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
