// Stand-in for the PDF SDK's thumbnail bar (com.pspdfkit.ui.PdfThumbnailBar): only its page listener; the bar itself
// is not rebuilt.
package com.pspdfkit.ui;

import androidx.annotation.NonNull;

import com.pspdfkit.ui.thumbnail.PdfThumbnailBarController;

public final class PdfThumbnailBar {
    private PdfThumbnailBar() {}

    public interface OnPageChangedListener {
        void onPageChanged(@NonNull PdfThumbnailBarController thumbnailBarController, int pageIndex);
    }
}
