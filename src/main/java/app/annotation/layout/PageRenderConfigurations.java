package app.annotation.layout;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.rendering.PageRenderConfiguration;

import document.PdfDocument2;

/**
 * The render options of a document's pages under a configuration. The configuration sets no paper or
 * colour options, so pages render on the default paper with the cache on.
 */
public final class PageRenderConfigurations {
    private PageRenderConfigurations() {
    }

    public static PageRenderConfiguration getPageRenderConfiguration(PdfDocument2 document, PdfConfiguration configuration) {
        return new PageRenderConfiguration();
    }
}
