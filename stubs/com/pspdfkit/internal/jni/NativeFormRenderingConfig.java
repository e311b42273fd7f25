// Stand-in for the PDF SDK native core's form drawing options (com.pspdfkit.internal.jni.NativeFormRenderingConfig).
package com.pspdfkit.internal.jni;

public final class NativeFormRenderingConfig {
    public final int formHighlightColor;
    public final int formRequiredFieldBorderColor;
    public final int signHereOverlayBackgroundColor;
    public final int formItemHighlightColor;
    public final boolean renderForms;

    public NativeFormRenderingConfig(int formHighlightColor, int formRequiredFieldBorderColor,
                                     int signHereOverlayBackgroundColor, int formItemHighlightColor, boolean renderForms) {
        this.formHighlightColor = formHighlightColor;
        this.formRequiredFieldBorderColor = formRequiredFieldBorderColor;
        this.signHereOverlayBackgroundColor = signHereOverlayBackgroundColor;
        this.formItemHighlightColor = formItemHighlightColor;
        this.renderForms = renderForms;
    }
}
