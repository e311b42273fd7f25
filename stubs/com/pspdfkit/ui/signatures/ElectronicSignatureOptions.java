// Stand-in for the PDF SDK's options of the electronic signature picker
// (com.pspdfkit.ui.signatures.ElectronicSignatureOptions).
package com.pspdfkit.ui.signatures;

import com.pspdfkit.configuration.signatures.SignatureColorOptions;
import com.pspdfkit.configuration.signatures.SignatureCreationMode;
import com.pspdfkit.configuration.signatures.SignatureSavingStrategy;

import java.util.ArrayList;
import java.util.List;

public final class ElectronicSignatureOptions {
    public final SignatureSavingStrategy savingStrategy;
    public final SignatureColorOptions colorOptions;
    public final List<SignatureCreationMode> creationModes;

    private ElectronicSignatureOptions(Builder builder) {
        savingStrategy = builder.savingStrategy;
        colorOptions = builder.colorOptions;
        creationModes = builder.creationModes;
    }

    public static final class Builder {
        private SignatureSavingStrategy savingStrategy = SignatureSavingStrategy.ALWAYS_SAVE;
        private SignatureColorOptions colorOptions = SignatureColorOptions.DEFAULT;
        private List<SignatureCreationMode> creationModes = new ArrayList<>();

        public Builder signatureSavingStrategy(SignatureSavingStrategy strategy) { savingStrategy = strategy; return this; }

        public Builder signatureColorOptions(SignatureColorOptions options) { colorOptions = options; return this; }

        public Builder signatureCreationModes(List<SignatureCreationMode> modes) { creationModes = new ArrayList<>(modes); return this; }

        public ElectronicSignatureOptions build() { return new ElectronicSignatureOptions(this); }
    }
}
