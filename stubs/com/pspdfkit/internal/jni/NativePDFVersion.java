// Stand-in for the PDF SDK native core's PDF version value (com.pspdfkit.internal.jni.NativePDFVersion).
package com.pspdfkit.internal.jni;

public final class NativePDFVersion {
    private final int majorVersion;
    private final int minorVersion;

    public NativePDFVersion(int majorVersion, int minorVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
    }

    public int getMajorVersion() { return majorVersion; }

    public int getMinorVersion() { return minorVersion; }
}
