// Stand-in for the PDF SDK native core's entry class com.pspdfkit.internal.jni.PSPDFKitNative (absent).
package com.pspdfkit.internal.jni;

public final class PSPDFKitNative {
    private PSPDFKitNative() {}

    public static int getNumberOfCPUCores() {
        return Runtime.getRuntime().availableProcessors();
    }
}
