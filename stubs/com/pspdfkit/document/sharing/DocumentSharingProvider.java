// Stand-in for the PDF SDK's sharing provider (com.pspdfkit.document.sharing.DocumentSharingProvider): the
// files prepared for sharing live in one folder of the app's cache.
package com.pspdfkit.document.sharing;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class DocumentSharingProvider {
    private DocumentSharingProvider() {}

    static File getSharingDirectory(Context context) {
        File directory = new File(context.getCacheDir(), "pspdfkit-shared");
        directory.mkdirs();
        return directory;
    }

    /** Deletes a shared file; only files of the sharing folder are deleted. */
    public static boolean deleteFile(Context context, Uri uri) {
        File file = new File(uri.getPath());
        return getSharingDirectory(context).equals(file.getParentFile()) && file.delete();
    }
}
