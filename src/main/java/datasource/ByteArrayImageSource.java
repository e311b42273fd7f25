package datasource;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.pspdfkit.document.providers.ContentResolverDataProvider;

import java.io.IOException;
import java.util.Arrays;

/**
 * Compressed image bytes held in memory, handed to the native core as a data provider that is read as a whole (the
 * way app.layout.info.ContentDataProvider reads one). It has no Uri of its own and can't be written.
 */
public final class ByteArrayImageSource extends ContentResolverDataProvider {
    private final byte[] data;

    public ByteArrayImageSource(byte[] data) {
        super(Uri.EMPTY);
        this.data = data;
    }

    @Override
    public String getUid() {
        return "bytes-" + Arrays.hashCode(data);
    }

    @Override
    public long getSize() {
        return data.length;
    }

    @Override
    public byte[] read(@Nullable Context context) {
        return data;
    }

    @Override
    public void write(@Nullable Context context, byte[] data) throws IOException {
        throw new IOException("An in-memory image can't be written.");
    }
}
