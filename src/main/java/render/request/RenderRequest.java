/*
 * Holds every option for rendering one page as final fields set once in the constructor; the
 * plain, region and editor request types share it. Builders fill in the values, and subclasses add
 * their own. The fields hold the references handed in, so the bitmap and the lists are shared with
 * the caller rather than copied.
 */
package render.request;

import android.graphics.Bitmap;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.ui.drawable.PdfDrawable;

import document.PdfDocument2;

import java.util.ArrayList;
import java.util.List;

public abstract class RenderRequest {

    public final PdfDocument2 document;
    public final int pageIndex;
    /**
     * Defaults to 3 in RenderRequestBuilder; the value is stored without checks.
     */
    public final int sampleSize;
    /**
     * Bitmap to reuse for output, taken from the builder's reuseBitmap; it is null when none was
     * given.
     */
    public final Bitmap bitmap;
    public final int rotation;
    public final int flags;
    public final int paperColor;
    /**
     * Boxed so that null can mean no colour was set; RenderRequestBuilder leaves these null unless
     * a configuration supplies them.
     */
    public final Integer formHighlightColor;
    public final Integer formItemHighlightColor;
    public final Integer formRequiredFieldBorderColor;
    public final Integer signHereOverlayBackgroundColor;
    public final boolean invertColors;
    public final boolean toGrayscale;
    /**
     * Null when the builder's default was never replaced, so code that reads it must handle a
     * missing list.
     */
    public final ArrayList<Class<? extends Annotation>> excludedTypes;
    public final ArrayList<PdfDrawable> drawables;
    /**
     * Typed as List, although the constructor requires an ArrayList.
     */
    public final List<PdfDrawable> renderedDrawables;
    public final boolean redactionPreviewEnabled;
    public final boolean showSignHereOverlay;
    /**
     * Always false for EditorRenderRequest; the caller chooses it for plain and region requests.
     */
    public final boolean includeForms;

    public RenderRequest(final PdfDocument2 document, final int pageIndex, final int sampleSize,
                           final Bitmap bitmap,
                           final int rotation, final int flags,
                           final int paperColor,
                           final Integer formHighlightColor, final Integer formItemHighlightColor,
                           final Integer formRequiredFieldBorderColor, final Integer signHereOverlayBackgroundColor,
                           final boolean invertColors, final boolean toGrayscale,
                           final ArrayList<Class<? extends Annotation>> excludedTypes,
                           final ArrayList<PdfDrawable> drawables, final ArrayList<PdfDrawable> renderedDrawables,
                           final boolean redactionPreviewEnabled, final boolean showSignHereOverlay,
                           final boolean includeForms){
        {
            this.document = document;
            this.pageIndex = pageIndex;
            this.sampleSize = sampleSize;
            this.bitmap = bitmap;
            this.rotation = rotation;
            this.flags = flags;
            this.paperColor = paperColor;
            this.formHighlightColor = formHighlightColor;
            this.formItemHighlightColor = formItemHighlightColor;
            this.formRequiredFieldBorderColor = formRequiredFieldBorderColor;
            this.signHereOverlayBackgroundColor = signHereOverlayBackgroundColor;
            this.invertColors = invertColors;
            this.toGrayscale = toGrayscale;
            this.excludedTypes = excludedTypes;
            this.drawables = drawables;
            this.renderedDrawables = renderedDrawables;
            this.redactionPreviewEnabled = redactionPreviewEnabled;
            this.showSignHereOverlay = showSignHereOverlay;
            this.includeForms = includeForms;
        }
    }
}
