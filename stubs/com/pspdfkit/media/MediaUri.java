// Stand-in for the PDF SDK's public media URI (com.pspdfkit.media.MediaUri): a link target that may name a
// video, told by its file extension.
package com.pspdfkit.media;

import android.net.Uri;

import java.util.Locale;

public final class MediaUri {
    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".m4v", ".mov", ".3gp", ".webm", ".mkv"};
    private final Uri uri;

    private MediaUri(Uri uri) {
        this.uri = uri;
    }

    public static MediaUri parse(String uri) {
        return new MediaUri(Uri.parse(uri));
    }

    public boolean isVideoUri() {
        String path = uri.getPath();
        if (path == null) return false;
        String lower = path.toLowerCase(Locale.ROOT);
        for (String extension : VIDEO_EXTENSIONS) {
            if (lower.endsWith(extension)) return true;
        }
        return false;
    }
}
