// Stand-in for the PDF SDK's signature configuration value SignatureSavingStrategy: whether signatures made in a picker are stored.
package com.pspdfkit.configuration.signatures;

public enum SignatureSavingStrategy {
    ALWAYS_SAVE, NEVER_SAVE, SAVE_IF_SELECTED
}
