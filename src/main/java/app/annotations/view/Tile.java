/*
 * Holds one rectangle of a page, rendered into a bitmap borrowed from the shared bitmap cache. The
 * constructor fixes the document, page, region offset and reused bitmap in a request builder.
 * render adds the size and sample settings from the layer's current zoom and visible area, then
 * starts a delayed decode. The decoded bitmap goes on the main thread to TileLoadCallback, and a
 * failure goes to TileErrorHandler. rendered becomes true only in that callback and is reset
 * whenever render restarts or the layer releases the tile.
 */
package app.annotations.view;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.utils.Size;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import app.annotation.layout.DisposableUtils;
import app.annotation.layout.Preconditions2;
import app.annotations.touch.PageRenderState;
import app.core.SdkSingletons;
import render.decoder.BitmapDecoder;
import render.request.RegionRenderRequest;
import render.request.RegionRenderRequestBuilder;

public final class Tile {

    public final PdfTileLayer layer;

    public final PageRenderState state;

    /**
     * Acquired at construction and released by the layer. It is replaced by the decoded bitmap on
     * success.
     */
    public Bitmap bitmap;

    public boolean rendered;

    public Disposable renderDisposable;

    /**
     * The tile's own copy, so the layer's pooled rects can be reused.
     */
    public final Rect rect;

    public final TileErrorHandler errorHandler;

    public final TileLoadCallback loadCallback;

    public final RegionRenderRequestBuilder requestBuilder;

    public Tile(PdfTileLayer layer, PageRenderState state, Rect rect) {
        this.layer = layer;
        this.rendered = false;
        Preconditions2.checkNotNull(state, "state was null");
        this.state = state;
        this.rect = new Rect(rect);
        this.bitmap = SdkSingletons.getBitmapCache().acquireBitmap();
        this.errorHandler = new TileErrorHandler(rect);
        this.loadCallback = new TileLoadCallback(layer, this);
        // The negated offsets put this tile's top-left corner at the bitmap origin; for example, a
        // tile at (-350, 200) renders with regionX 350 and regionY -200.
        this.requestBuilder = ((RegionRenderRequestBuilder) new RegionRenderRequestBuilder(state.getDocument(), state.getPageIndex()).withRegion(state.getRenderConfiguration()).withIncludeForms(state.isVisible()).withReuseBitmap(this.bitmap)).withRegionX(-rect.left).withRegionY(-rect.top);
    }

    /**
     * Cancels any render in flight and marks the tile unrendered before starting again.
     */
    public final void render() {
        boolean pageFitsScreen;
        DisposableUtils.dispose(this.renderDisposable);
        this.renderDisposable = null;
        this.rendered = false;
        Size size = this.state.unscaledPageLayoutSize;
        float width = size.width;
        PdfTileLayer layer = this.layer;
        float zoom = layer.zoom;
        int fullPageWidth = (int) (width * zoom);
        int fullPageHeight = (int) (size.height * zoom);
        // Picks sample size 3 when 1.2 times the visible width or height exceeds the page;
        // otherwise it picks 10. For example, visible 1080x1920 with a 1200x3000 page gives 1296 >
        // 1200, so 3; with a 2000x3000 page, 1296 and 2304 are both smaller, so 10.
        if (((float) layer.visibleRect.width()) * 1.2f > ((float) fullPageWidth) || ((float) this.layer.visibleRect.height()) * 1.2f > ((float) fullPageHeight)) {
            pageFitsScreen = true;
        } else {
            pageFitsScreen = false;
        }
        RegionRenderRequestBuilder builder = this.requestBuilder;
        builder.sampleSize = pageFitsScreen ? 3 : 10;
        builder.regionFullPageWidth = fullPageWidth;
        builder.regionFullPageHeight = fullPageHeight;
        // The request is built from the builder's settings; the region puts this tile's part of the
        // page at the bitmap origin.
        boolean redactionPreviewEnabled;
        builder.redactionPreviewEnabled = redactionPreviewEnabled = this.state.isLoaded;
        // Subscription is delayed 100 ms, so a tile disposed within that time never starts
        // decoding.
        this.renderDisposable = BitmapDecoder.render(new RegionRenderRequest(builder.document, builder.pageIndex,
                builder.sampleSize, builder.reuseBitmap, builder.rotation, builder.flags,
                builder.paperColor, builder.formHighlightColor, builder.formItemHighlightColor,
                builder.formRequiredFieldBorderColor, builder.signHereOverlayBackgroundColor,
                builder.invertColors, builder.toGrayscale, builder.excludedTypes,
                builder.drawables, builder.renderedDrawables, redactionPreviewEnabled, builder.showSignHereOverlay,
                builder.regionX, builder.regionY, builder.regionFullPageWidth, builder.regionFullPageHeight,
                builder.includeForms)).delaySubscription(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this.loadCallback, this.errorHandler);
    }
}
