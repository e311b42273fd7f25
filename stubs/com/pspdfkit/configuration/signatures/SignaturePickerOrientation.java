// Stand-in for the PDF SDK's signature configuration value SignaturePickerOrientation: the orientation the picker is locked to.
package com.pspdfkit.configuration.signatures;

public enum SignaturePickerOrientation {
    AUTOMATIC, PORTRAIT, LANDSCAPE
}
