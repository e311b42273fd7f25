/*
 * Collects options for a region render, adding the region offsets and the full-page size to the
 * shared builder state.
 */
package render.request;

import com.pspdfkit.configuration.rendering.PageRenderConfiguration;

import document.PdfDocument2;

public final class RegionRenderRequestBuilder extends RenderRequestBuilder {
    public int regionFullPageWidth;
    public int regionFullPageHeight;
    public int regionX;
    public int regionY;

    public RegionRenderRequestBuilder(final PdfDocument2 document, final int pageIndex) {
        super(document, pageIndex);
    }

    public RegionRenderRequestBuilder withRegion(final PageRenderConfiguration configuration) {
        // applyConfiguration returns self(), which is this object, so the cast always succeeds;
        // the four region values are then copied from the same configuration.
        final RegionRenderRequestBuilder builder = (RegionRenderRequestBuilder) applyConfiguration(configuration);
        builder.regionFullPageWidth = configuration.regionFullPageWidth;
        builder.regionFullPageHeight = configuration.regionFullPageHeight;
        builder.regionX = configuration.regionX;
        builder.regionY = configuration.regionY;
        return builder;
    }

    /**
     * Sets only the offset; the full-page size keeps whatever withRegion stored, or 0 if
     * withRegion was never called.
     */
    public RegionRenderRequestBuilder withRegionX(final int regionX) {
        this.regionX = regionX;
        return this;
    }

    public RegionRenderRequestBuilder withRegionY(final int regionY) {
        this.regionY = regionY;
        return this;
    }

    @Override
    public RenderRequestBuilder self() {
        return this;
    }
}
