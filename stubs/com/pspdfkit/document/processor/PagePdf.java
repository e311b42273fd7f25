// Stand-in for the PDF SDK's public processor page source (com.pspdfkit.document.processor.PagePdf):
// one page of another PDF file, placed with a transformation.
package com.pspdfkit.document.processor;

import android.content.Context;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.annotation.NonNull;

public class PagePdf {
    @NonNull final Context context;
    @NonNull final Uri documentUri;
    final int pageIndex;
    @NonNull final Matrix transformation;

    public PagePdf(@NonNull Context context, @NonNull Uri documentUri, int pageIndex, @NonNull Matrix transformation) {
        this.context = context;
        this.documentUri = documentUri;
        this.pageIndex = pageIndex;
        this.transformation = transformation;
    }
}
