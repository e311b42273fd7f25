// Stand-in for the PDF SDK's public data provider over a content uri
// (com.pspdfkit.document.providers.ContentResolverDataProvider).
package com.pspdfkit.document.providers;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public class ContentResolverDataProvider implements DataProvider {
    private final Uri uri;

    public ContentResolverDataProvider(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public String getUid() {
        return uri.toString();
    }

    /** The size of the data in bytes, or -1 when it can't be told without a content resolver. */
    public long getSize() {
        return "file".equals(uri.getScheme()) ? new File(uri.getPath()).length() : -1;
    }

    /** File Uris are read directly; other Uris need a context for its content resolver. */
    public byte[] read(@Nullable Context context) throws IOException {
        if ("file".equals(uri.getScheme())) return Files.readAllBytes(new File(uri.getPath()).toPath());
        if (context == null) throw new IOException("No context to read " + uri);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("Can't read " + uri);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    /** Replaces the data at the Uri. */
    public void write(@Nullable Context context, byte[] data) throws IOException {
        if ("file".equals(uri.getScheme())) {
            try (OutputStream out = new FileOutputStream(uri.getPath())) {
                out.write(data);
            }
            return;
        }
        if (context == null) throw new IOException("No context to write " + uri);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri, "wt")) {
            if (out == null) throw new IOException("Can't write " + uri);
            out.write(data);
        }
    }
}
