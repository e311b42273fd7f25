// Stand-in for the PDF SDK's public document sharing (com.pspdfkit.document.sharing.DocumentSharingManager): the
// document's file is copied to the app's cache ("shared/") and the copy handed to the controller. The SDK's
// processor is not rebuilt, so the copy keeps its annotations as they are whatever the options ask.
package com.pspdfkit.document.sharing;

import android.net.Uri;

import com.pspdfkit.document.PdfDocument;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class DocumentSharingManager {
    private DocumentSharingManager() {
    }

    public static void shareDocument(DocumentSharingController controller, PdfDocument document, SharingOptions options) {
        File source = new File(document.getDocumentSource().getFileUri().getPath());
        File dir = new File(controller.getContext().getCacheDir(), "shared");
        File copy = new File(dir, source.getName());
        try {
            Files.createDirectories(dir.toPath());
            Files.copy(source.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("Can't prepare " + source.getName() + " for sharing.", e);
        }
        controller.onDocumentPrepared(Uri.fromFile(copy));
    }

    /** Shares with other apps: the prepared copy goes out in an intent of the share action. */
    public static DocumentSharingController shareDocument(android.content.Context context, PdfDocument document,
            ShareAction shareAction, SharingOptions options) {
        DocumentSharingController controller = new DocumentSharingController() {
            @Override
            public android.content.Context getContext() {
                return context;
            }

            @Override
            public void onDocumentPrepared(Uri shareUri) {
                android.content.Intent intent = new android.content.Intent(shareAction.intentAction);
                if (shareAction == ShareAction.SEND) {
                    intent.setType("application/pdf").putExtra(android.content.Intent.EXTRA_STREAM, shareUri);
                } else {
                    intent.setDataAndType(shareUri, "application/pdf");
                }
                context.startActivity(android.content.Intent.createChooser(intent, null));
            }
        };
        shareDocument(controller, document, options);
        return controller;
    }
}
