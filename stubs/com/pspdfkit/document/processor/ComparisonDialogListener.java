// Stand-in for the PDF SDK's public comparison listener (com.pspdfkit.document.processor.ComparisonDialogListener):
// told of the compared document or of why the comparison failed.
package com.pspdfkit.document.processor;

import androidx.annotation.NonNull;

import com.pspdfkit.document.DocumentSource;

public interface ComparisonDialogListener {
    void onComparisonSuccessful(@NonNull DocumentSource comparisonDocument);

    void onError(@NonNull Throwable throwable);
}
