// Stand-in for the PDF SDK's public document source (com.pspdfkit.document.DocumentSource): where a
// document is read from (a file or content Uri) and the password that opens it.
package com.pspdfkit.document;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.document.providers.ContentResolverDataProvider;

public class DocumentSource {
    @NonNull private final Uri fileUri;
    @Nullable private final String password;

    public DocumentSource(@NonNull Uri fileUri) {
        this(fileUri, null);
    }

    public DocumentSource(@NonNull Uri fileUri, @Nullable String password) {
        this.fileUri = fileUri;
        this.password = password;
    }

    @NonNull
    public Uri getFileUri() {
        return fileUri;
    }

    /** True for a file Uri, whose file the document is read from directly. */
    public boolean isFileSource() {
        return "file".equals(fileUri.getScheme());
    }

    /** The provider that reads a source that is no file. */
    @NonNull
    public ContentResolverDataProvider getDataProvider() {
        return new ContentResolverDataProvider(fileUri);
    }

    @Nullable
    public String getPassword() {
        return password;
    }
}
