// Stand-in for the PDF SDK's Instant document listener (com.pspdfkit.instant.listeners.InstantDocumentListener).
package com.pspdfkit.instant.listeners;

import com.pspdfkit.instant.document.InstantPdfDocument;
import com.pspdfkit.instant.exceptions.InstantException;

public interface InstantDocumentListener {
    void onAuthenticationFinished(InstantPdfDocument instantDocument, String validJwt);

    void onAuthenticationFailed(InstantPdfDocument instantDocument, InstantException error);
}
