// Stand-in for the PDF SDK's public document loader (com.pspdfkit.document.PdfDocumentLoader): opens a
// source as the tree's own document.PdfDocument2 over a native document (PDFBox). Content Uris are
// copied to the cache folder first, since the native document reads files.
package com.pspdfkit.document;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.internal.jni.NativeDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

import document.DocumentLoadTask;
import document.PdfDocument2;
import io.reactivex.rxjava3.core.Single;

public final class PdfDocumentLoader {
    private PdfDocumentLoader() {
    }

    @NonNull
    public static PdfDocument openDocument(@NonNull Context context, @NonNull Uri uri) throws IOException {
        return openDocument(context, new DocumentSource(uri));
    }

    @NonNull
    public static PdfDocument openDocument(@NonNull Context context, @NonNull Uri uri, @Nullable String password) throws IOException {
        return openDocument(context, new DocumentSource(uri, password));
    }

    @NonNull
    public static PdfDocument openDocument(@NonNull Context context, @NonNull DocumentSource source) throws IOException {
        File file = toFile(context, source.getFileUri());
        PdfDocument2 document = new PdfDocument2(new NativeDocument(file, source.getPassword()), UUID.nameUUIDFromBytes(file.getAbsolutePath().getBytes()).toString());
        document.sources.add(source);
        // Opening reads every page's size, rotation and label once into the document's cache.
        new DocumentLoadTask(document).run();
        return document;
    }

    /** Opens the first source; the others name the same document's further parts and are kept. */
    @NonNull
    public static Single<PdfDocument> openDocumentsAsync(@NonNull Context context, @NonNull List<DocumentSource> sources) {
        return Single.fromCallable(() -> {
            PdfDocument2 document = (PdfDocument2) openDocument(context, sources.get(0));
            document.sources.clear();
            document.sources.addAll(sources);
            return (PdfDocument) document;
        });
    }

    /** The file a source names: file Uris directly, other Uris through a copy in the cache folder. */
    @NonNull
    public static File toFile(@NonNull Context context, @NonNull Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return new File(uri.getPath());
        }
        File copy = File.createTempFile("source", ".pdf", context.getCacheDir());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) throw new IOException("Can't open " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return copy;
    }
}
