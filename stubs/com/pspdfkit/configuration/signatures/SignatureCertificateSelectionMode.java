// Stand-in for the PDF SDK's signature configuration value SignatureCertificateSelectionMode: whether the classic picker offers certificate selection.
package com.pspdfkit.configuration.signatures;

public enum SignatureCertificateSelectionMode {
    NEVER, IF_AVAILABLE, ALWAYS
}
