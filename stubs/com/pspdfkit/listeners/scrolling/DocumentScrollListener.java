// Stand-in for the PDF SDK's document scroll listener (com.pspdfkit.listeners.scrolling.DocumentScrollListener).
package com.pspdfkit.listeners.scrolling;

import androidx.annotation.NonNull;

import com.pspdfkit.ui.PdfFragment;

public interface DocumentScrollListener {
    void onScrollStateChanged(@NonNull PdfFragment fragment, @NonNull ScrollState state);

    void onDocumentScrolled(@NonNull PdfFragment fragment, int scrollX, int scrollY, int maxScrollX, int maxScrollY,
            int extentX, int extentY);
}
