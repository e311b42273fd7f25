// Stand-in for the PDF SDK's empty Instant document listener (com.pspdfkit.instant.listeners.SimpleInstantDocumentListener).
package com.pspdfkit.instant.listeners;

import com.pspdfkit.instant.document.InstantPdfDocument;
import com.pspdfkit.instant.exceptions.InstantException;

public abstract class SimpleInstantDocumentListener implements InstantDocumentListener {
    @Override
    public void onAuthenticationFinished(InstantPdfDocument instantDocument, String validJwt) {
    }

    @Override
    public void onAuthenticationFailed(InstantPdfDocument instantDocument, InstantException error) {
    }
}
