/*
 * Collects options for a plain page render and turns them into a PlainRenderRequest.
 */
package render.request;

import document.PdfDocument2;

public final class PlainRenderRequestBuilder extends RenderRequestBuilder {
    public boolean useAlpha = true;

    public PlainRenderRequestBuilder(final PdfDocument2 document, final int pageIndex) {
        super(document, pageIndex);
    }

    @Override
    public RenderRequestBuilder self() {
        return this;
    }

    /**
     * Passes the builder's own drawable lists, not copies, so changing them after build also
     * changes the built request; colours that were never set and excludedTypes arrive as null.
     */
    public PlainRenderRequest build() {
        return new PlainRenderRequest(document, pageIndex,
                sampleSize, reuseBitmap,
                rotation, flags,
                paperColor, formHighlightColor, formItemHighlightColor, formRequiredFieldBorderColor, signHereOverlayBackgroundColor,
                invertColors, toGrayscale,
                excludedTypes, drawables, renderedDrawables, redactionPreviewEnabled, showSignHereOverlay, useAlpha, includeForms);
    }
}
