// Stand-in for the PDF SDK's printing (com.pspdfkit.document.printing.DocumentPrintManager): printing is on unless the
// viewer's configuration turns it off, a document prints when its permissions allow, and a print job goes to
// Android's print manager with the tree's app.print2.PrintAdapter.
package com.pspdfkit.document.printing;

import android.content.Context;
import android.print.PrintManager;

import androidx.annotation.NonNull;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.document.DocumentPermissions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.processor.PdfProcessorTask;

import app.print2.PrintAdapter;
import document.InternalPdfDocument;

public final class DocumentPrintManager {
    private static final DocumentPrintManager INSTANCE = new DocumentPrintManager();

    private DocumentPrintManager() {}

    @NonNull
    public static DocumentPrintManager get() {
        return INSTANCE;
    }

    public boolean isPrintingAvailable(@NonNull PdfActivityConfiguration configuration) {
        return configuration.isPrintingEnabled();
    }

    public boolean isPrintingEnabled(@NonNull PdfActivityConfiguration configuration, @NonNull PdfDocument document) {
        return isPrintingAvailable(configuration) && document.hasPermission(DocumentPermissions.PRINTING);
    }

    public void print(@NonNull Context context, @NonNull PdfDocument document, @NonNull PrintOptions options) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        String name = options.getDocumentName() != null ? options.getDocumentName() : document.getUid();
        printManager.print(name, new PrintAdapter(context, (InternalPdfDocument) document, options,
                PdfProcessorTask.fromDocument(document), null), null);
    }
}
