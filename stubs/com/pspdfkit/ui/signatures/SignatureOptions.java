// Stand-in for the PDF SDK's options of the classic (certificate) signature picker
// (com.pspdfkit.ui.signatures.SignatureOptions).
package com.pspdfkit.ui.signatures;

import com.pspdfkit.configuration.signatures.SignatureCertificateSelectionMode;
import com.pspdfkit.configuration.signatures.SignaturePickerOrientation;
import com.pspdfkit.configuration.signatures.SignatureSavingStrategy;

public final class SignatureOptions {
    public final SignatureCertificateSelectionMode certificateSelectionMode;
    public final SignaturePickerOrientation pickerOrientation;
    public final SignatureSavingStrategy savingStrategy;
    public final String defaultSigner;

    private SignatureOptions(Builder builder) {
        certificateSelectionMode = builder.certificateSelectionMode;
        pickerOrientation = builder.pickerOrientation;
        savingStrategy = builder.savingStrategy;
        defaultSigner = builder.defaultSigner;
    }

    public static final class Builder {
        private SignatureCertificateSelectionMode certificateSelectionMode = SignatureCertificateSelectionMode.IF_AVAILABLE;
        private SignaturePickerOrientation pickerOrientation = SignaturePickerOrientation.AUTOMATIC;
        private SignatureSavingStrategy savingStrategy = SignatureSavingStrategy.ALWAYS_SAVE;
        private String defaultSigner;

        public Builder signatureCertificateSelectionMode(SignatureCertificateSelectionMode mode) { certificateSelectionMode = mode; return this; }

        public Builder signaturePickerOrientation(SignaturePickerOrientation orientation) { pickerOrientation = orientation; return this; }

        public Builder signatureSavingStrategy(SignatureSavingStrategy strategy) { savingStrategy = strategy; return this; }

        public Builder defaultSigner(String signer) { defaultSigner = signer; return this; }

        public SignatureOptions build() { return new SignatureOptions(this); }
    }
}
