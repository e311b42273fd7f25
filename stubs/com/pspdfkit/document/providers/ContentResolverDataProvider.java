// Stand-in for the PDF SDK's public data provider over a content uri
// (com.pspdfkit.document.providers.ContentResolverDataProvider).
package com.pspdfkit.document.providers;

import android.net.Uri;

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
}
