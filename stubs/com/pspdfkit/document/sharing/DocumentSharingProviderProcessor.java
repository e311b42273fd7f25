// Stand-in for the PDF SDK's sharing file preparation (com.pspdfkit.document.sharing.DocumentSharingProviderProcessor):
// writes what is shared into the app's sharing folder and hands out its Uri.
package com.pspdfkit.document.sharing;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import io.reactivex.rxjava3.core.Single;

public final class DocumentSharingProviderProcessor {
    private DocumentSharingProviderProcessor() {}

    /** Writes the bitmap as a JPEG file into the sharing folder when subscribed. */
    public static Single<Uri> prepareBitmapForSharing(Context context, Bitmap bitmap) {
        return Single.fromCallable(() -> {
            File file = new File(DocumentSharingProvider.getSharingDirectory(context), "image-" + System.nanoTime() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return Uri.fromFile(file);
        });
    }
}
