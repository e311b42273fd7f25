/*
 * Describes a render of one rectangle of a page. Besides the shared options, it stores where the
 * rectangle sits and the size of the whole page. All values are fixed at construction.
 */
package render.request;

import android.graphics.Bitmap;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.ui.drawable.PdfDrawable;

import document.PdfDocument2;

import java.util.ArrayList;

public final class RegionRenderRequest extends RenderRequest {
    /**
     * Full-page size that goes with the region offsets; RegionRenderRequestBuilder.withRegion
     * copies it from PageRenderConfiguration.
     */
    public final int regionFullPageWidth;
    public final int regionFullPageHeight;
    /**
     * Region offsets, set either by the builder's withRegionX and withRegionY or from the
     * configuration.
     */
    public final int regionX;
    public final int regionY;

    public RegionRenderRequest(final PdfDocument2 document,
                               final int pageIndex,
                               final int sampleSize,
                               final Bitmap bitmap,
                               final int rotation,
                               final int flags,
                               final int paperColor,
                               final Integer formHighlightColor, final Integer formItemHighlightColor,
                               final Integer formRequiredFieldBorderColor, final Integer signHereOverlayBackgroundColor,
                               final boolean invertColors, final boolean toGrayscale,
                               final ArrayList<Class<? extends Annotation>> excludedTypes,
                               final ArrayList<PdfDrawable> drawables,
                               final ArrayList<PdfDrawable> renderedDrawables,
                               final boolean redactionPreviewEnabled, final boolean showSignHereOverlay,
                               final int regionX, final int regionY, final int regionFullPageWidth, final int regionFullPageHeight,
                               final boolean includeForms) {
        // The constructor takes regionX, regionY, width and height in that order, which differs
        // from the field declarations. Arguments must follow the parameter list; swapping them
        // still compiles because all four are int.
        super(document, pageIndex, sampleSize, bitmap, rotation, flags,
                paperColor, formHighlightColor, formItemHighlightColor, formRequiredFieldBorderColor, signHereOverlayBackgroundColor,
                invertColors, toGrayscale, excludedTypes, drawables, renderedDrawables, redactionPreviewEnabled,
                showSignHereOverlay, includeForms);
        this.regionX = regionX;
        this.regionY = regionY;
        this.regionFullPageWidth = regionFullPageWidth;
        this.regionFullPageHeight = regionFullPageHeight;
    }
}
