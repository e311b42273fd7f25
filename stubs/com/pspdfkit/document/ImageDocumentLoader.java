// Stand-in for the PDF SDK's image documents (com.pspdfkit.document.ImageDocumentLoader): an image (JPEG or PNG) is
// opened as a one-page PDF of the image's size, made with PDFBox in the app's cache; its viewer has no text to search
// and no pages to outline or browse.
package com.pspdfkit.document;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class ImageDocumentLoader {
    private ImageDocumentLoader() {}

    @NonNull
    public static PdfActivityConfiguration getDefaultImageDocumentActivityConfiguration(@NonNull PdfActivityConfiguration configuration) {
        Bundle settings = configuration.toBundle();
        for (String feature : new String[] {"search", "outline", "bookmarkList", "thumbnailGrid", "readerView"}) {
            settings.putBoolean(feature, false);
        }
        return PdfActivityConfiguration.fromBundle(settings);
    }

    /**
     * This stub turns the image into a one-page PDF in the cache and opens that as a PdfDocument,
     * unlike the SDK, whose openDocument returns an ImageDocument for the image.
     */
    @NonNull
    public static PdfDocument openDocument(@NonNull Context context, @NonNull Uri imageUri) throws IOException {
        byte[] bytes;
        try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            if (in == null) throw new IOException("Can't read " + imageUri);
            bytes = in.readAllBytes();
        }
        File dir = new File(context.getCacheDir(), "images");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Can't write " + dir);
        File file = new File(dir, Integer.toHexString(imageUri.toString().hashCode()) + ".pdf");
        try (PDDocument pdf = new PDDocument()) {
            PDImageXObject image = PDImageXObject.createFromByteArray(pdf, bytes, imageUri.getLastPathSegment());
            PDPage page = new PDPage(new PDRectangle(image.getWidth(), image.getHeight()));
            pdf.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                content.drawImage(image, 0, 0);
            }
            pdf.save(file);
        }
        return PdfDocumentLoader.openDocument(context, Uri.fromFile(file));
    }
}
