// Stand-in for the PDF SDK's public annotation drawing options (com.pspdfkit.configuration.rendering.AnnotationRenderConfiguration).
package com.pspdfkit.configuration.rendering;

public final class AnnotationRenderConfiguration {
    public final int formHighlightColor;
    public final int formRequiredFieldBorderColor;
    public final int signHereOverlayBackgroundColor;
    public final int formItemHighlightColor;
    public final boolean showSignHereOverlay;
    public final boolean toGrayscale;
    public final boolean invertColors;
    public final boolean drawRedactAsRedacted;

    public AnnotationRenderConfiguration(int formHighlightColor, int formRequiredFieldBorderColor, int signHereOverlayBackgroundColor,
                                         int formItemHighlightColor, boolean showSignHereOverlay, boolean toGrayscale,
                                         boolean invertColors, boolean drawRedactAsRedacted) {
        this.formHighlightColor = formHighlightColor;
        this.formRequiredFieldBorderColor = formRequiredFieldBorderColor;
        this.signHereOverlayBackgroundColor = signHereOverlayBackgroundColor;
        this.formItemHighlightColor = formItemHighlightColor;
        this.showSignHereOverlay = showSignHereOverlay;
        this.toGrayscale = toGrayscale;
        this.invertColors = invertColors;
        this.drawRedactAsRedacted = drawRedactAsRedacted;
    }
}
