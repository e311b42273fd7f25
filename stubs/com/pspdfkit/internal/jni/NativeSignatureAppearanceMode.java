// Stand-in for the PDF SDK's native core: what a signature's appearance shows.
package com.pspdfkit.internal.jni;

public enum NativeSignatureAppearanceMode {
    SIGNATURE_AND_DESCRIPTION,
    DESCRIPTION_ONLY
}
