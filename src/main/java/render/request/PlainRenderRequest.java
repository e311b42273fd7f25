/*
 * Describes an ordinary page render straight from the document. It adds an alpha option to the
 * shared options and lets the caller decide whether forms are included.
 */
package render.request;

import android.graphics.Bitmap;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.ui.drawable.PdfDrawable;

import document.PdfDocument2;

import java.util.ArrayList;

public final class PlainRenderRequest extends RenderRequest {
    /**
     * Copied from PlainRenderRequestBuilder, which defaults it to true; it is the only option this
     * subclass adds.
     */
    public final boolean useAlpha;

    public PlainRenderRequest(final PdfDocument2 document,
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
                              final boolean useAlpha, final boolean includeForms) {
        // Unlike EditorRenderRequest, this request takes includeForms from the caller, so the
        // builder's withIncludeForms setting reaches the base request.
        super(document, pageIndex, sampleSize, bitmap, rotation, flags, paperColor, formHighlightColor,
                formItemHighlightColor, formRequiredFieldBorderColor, signHereOverlayBackgroundColor, invertColors, toGrayscale,
                excludedTypes, drawables, renderedDrawables, redactionPreviewEnabled, showSignHereOverlay, includeForms);
        this.useAlpha = useAlpha;
    }
}
