// Stand-in for the PDF SDK native core's signature appearance options (com.pspdfkit.internal.jni.NativeSignatureAppearance).
package com.pspdfkit.internal.jni;

public final class NativeSignatureAppearance {
    private final NativeSignatureAppearanceMode mode;
    private boolean reuseExistingSignatureAppearanceStream;
    private boolean showSignatureLocation;
    private boolean showSignatureReason;
    private boolean showSignDate;
    private boolean showSignerName;
    private boolean showWatermark;
    private boolean showDateTimezone;
    private NativeAnnotationAppearanceStream signatureGraphic;
    private NativeAnnotationAppearanceStream signatureWatermark;

    private NativeSignatureAppearance(NativeSignatureAppearanceMode mode) {
        this.mode = mode;
    }

    public static NativeSignatureAppearance create(NativeSignatureAppearanceMode mode) {
        return new NativeSignatureAppearance(mode);
    }

    public void setReuseExistingSignatureAppearanceStream(boolean value) { reuseExistingSignatureAppearanceStream = value; }

    public void setShowSignatureLocation(boolean value) { showSignatureLocation = value; }

    public void setShowSignatureReason(boolean value) { showSignatureReason = value; }

    public void setShowSignDate(boolean value) { showSignDate = value; }

    public void setShowSignerName(boolean value) { showSignerName = value; }

    public void setShowWatermark(boolean value) { showWatermark = value; }

    public void setShowDateTimezone(boolean value) { showDateTimezone = value; }

    public void setSignatureGraphic(NativeAnnotationAppearanceStream graphic) { signatureGraphic = graphic; }

    public void setSignatureWatermark(NativeAnnotationAppearanceStream watermark) { signatureWatermark = watermark; }
}
