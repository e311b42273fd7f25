// Stand-in for the PDF SDK native core's annotation drawing options (com.pspdfkit.internal.jni.NativeAnnotationRenderingConfig).
package com.pspdfkit.internal.jni;

public final class NativeAnnotationRenderingConfig {
    public final NativeFormRenderingConfig formRenderingConfig;
    public final boolean toGrayscale;
    public final boolean invertColors;
    public final boolean drawFlattened;
    public final boolean drawWithAlpha;
    public final boolean drawNoView;
    public final boolean drawRedactAsRedacted;

    public NativeAnnotationRenderingConfig(NativeFormRenderingConfig formRenderingConfig, boolean toGrayscale, boolean invertColors,
                                           boolean drawFlattened, boolean drawWithAlpha, boolean drawNoView, boolean drawRedactAsRedacted) {
        this.formRenderingConfig = formRenderingConfig;
        this.toGrayscale = toGrayscale;
        this.invertColors = invertColors;
        this.drawFlattened = drawFlattened;
        this.drawWithAlpha = drawWithAlpha;
        this.drawNoView = drawNoView;
        this.drawRedactAsRedacted = drawRedactAsRedacted;
    }
}
