/*
 * Adds a deleted-signatures callback to the signature-picked listener.
 */
package app.signature2;

import com.pspdfkit.signatures.listeners.OnSignaturePickedListener;

import java.util.List;

public interface SignatureDeletionListener extends OnSignaturePickedListener {
    void onSignaturesDeleted(List signatureSignParams);
}
