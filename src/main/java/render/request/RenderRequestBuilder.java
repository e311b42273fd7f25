/*
 * Holds mutable render options with defaults, shared by the plain, region and editor builders. It
 * offers fluent setters plus a bulk copy from a PageRenderConfiguration. Every setter returns
 * self(), which each subclass implements as this, so a chain keeps the concrete builder.
 * Subclasses read these public fields when they create their request.
 */
package render.request;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.configuration.rendering.PageRenderConfiguration;
import com.pspdfkit.ui.drawable.PdfDrawable;

import document.PdfDocument2;

import java.util.ArrayList;

public abstract class RenderRequestBuilder {
    public final PdfDocument2 document;
    public final int pageIndex;
    /**
     * Final lists whose contents are replaced in place; a built plain request shares these same
     * lists.
     */
    public final ArrayList<PdfDrawable> drawables = new ArrayList<>();
    public final ArrayList<PdfDrawable> renderedDrawables = new ArrayList<>();
    public int sampleSize = 3;
    public Bitmap reuseBitmap = null;
    public int rotation = 0;
    public int flags = 0;
    public int paperColor = Color.WHITE;
    public boolean invertColors = false;
    public boolean toGrayscale = false;
    /**
     * Left null unless applyConfiguration copies them, so a request can tell an unset colour from
     * any real one.
     */
    public Integer formHighlightColor;
    public Integer formItemHighlightColor;
    public Integer formRequiredFieldBorderColor;
    public Integer signHereOverlayBackgroundColor;
    public boolean includeForms = false;
    public ArrayList<Class<? extends Annotation>> excludedTypes = null;
    public boolean redactionPreviewEnabled = false;
    public boolean showSignHereOverlay = true;

    public RenderRequestBuilder(final PdfDocument2 document, final int pageIndex) {
        this.document = document;
        this.pageIndex = pageIndex;
    }

    /**
     * Subclasses must return this, because applyConfiguration and
     * RegionRenderRequestBuilder.withRegion rely on getting the same object back.
     */
    public abstract RenderRequestBuilder self();

    /**
     * Copies the colours, the grayscale and invert flags, redaction preview, rendered drawables,
     * sign-here overlay and reuse bitmap. Rotation, flags, sampleSize, includeForms and
     * excludedTypes keep their current values. Because self() is this, the repeated reassignments
     * all target one builder.
     */
    public final RenderRequestBuilder applyConfiguration(final PageRenderConfiguration configuration) {
        reuseBitmap = configuration.reuseBitmap;
        RenderRequestBuilder builder = self();
        builder.paperColor = configuration.paperColor;
        builder = builder.self();
        builder.formHighlightColor = configuration.formHighlightColor;
        builder = builder.self();
        builder.formItemHighlightColor = configuration.formItemHighlightColor;
        builder = builder.self();
        builder.formRequiredFieldBorderColor = configuration.formRequiredFieldBorderColor;
        builder = builder.self();
        builder.signHereOverlayBackgroundColor = configuration.signHereOverlayBackgroundColor;
        builder = builder.self();
        builder.toGrayscale = configuration.toGrayscale;
        builder = builder.self();
        builder.invertColors = configuration.invertColors;
        builder = builder.self();
        builder.redactionPreviewEnabled = configuration.redactionAnnotationPreviewEnabled;
        builder = builder.self();
        // Clearing before addAll replaces the list contents rather than appending to them; a null
        // configuration list makes addAll throw NullPointerException after the earlier fields are
        // already set.
        builder.renderedDrawables.clear();
        builder.renderedDrawables.addAll(configuration.renderedDrawables);
        builder = builder.self();
        builder.showSignHereOverlay = configuration.showSignHereOverlay;
        return builder.self();
    }

    public final RenderRequestBuilder withRotation(final int rotation) {
        this.rotation = rotation;
        return self();
    }

    public final RenderRequestBuilder withReuseBitmap(final Bitmap reuseBitmap) {
        this.reuseBitmap = reuseBitmap;
        return self();
    }

    public final RenderRequestBuilder withFlags(final int flags) {
        this.flags = flags;
        return self();
    }

    public final RenderRequestBuilder withIncludeForms(final boolean includeForms) {
        this.includeForms = includeForms;
        return self();
    }

    /**
     * Copies the elements, so later changes to the argument list do not reach the builder; passing
     * renderedDrawables itself would empty it first.
     */
    public final RenderRequestBuilder withRenderedDrawables(final ArrayList<PdfDrawable> drawables) {
        this.renderedDrawables.clear();
        this.renderedDrawables.addAll(drawables);
        return self();
    }
}
