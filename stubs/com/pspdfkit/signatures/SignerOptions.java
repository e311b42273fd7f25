// Stand-in for the PDF SDK's public signing options (com.pspdfkit.signatures.SignerOptions): the field to
// sign, the file the signed document is written to, and the signer's key and certificates.
package com.pspdfkit.signatures;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.forms.SignatureFormField;

import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public final class SignerOptions {
    @NonNull private final SignatureFormField signatureFormField;
    @NonNull private final Uri outputFile;
    @Nullable private final KeyStore.PrivateKeyEntry privateKey;
    @NonNull private final List<X509Certificate> certificates;
    @Nullable private final DigitalSignatureMetadata metadata;

    public SignerOptions(@NonNull SignatureFormField signatureFormField, @NonNull Uri outputFile, @Nullable KeyStore.PrivateKeyEntry privateKey,
                         @NonNull List<X509Certificate> certificates, @Nullable DigitalSignatureMetadata metadata) {
        this.signatureFormField = signatureFormField;
        this.outputFile = outputFile;
        this.privateKey = privateKey;
        this.certificates = new ArrayList<>(certificates);
        this.metadata = metadata;
    }

    @NonNull public SignatureFormField getSignatureFormField() { return signatureFormField; }

    @NonNull public Uri getOutputFile() { return outputFile; }

    @Nullable public KeyStore.PrivateKeyEntry getPrivateKey() { return privateKey; }

    /** The chain to embed; empty means the private key entry's chain. */
    @NonNull public List<X509Certificate> getCertificates() { return certificates; }

    @Nullable public DigitalSignatureMetadata getMetadata() { return metadata; }
}
