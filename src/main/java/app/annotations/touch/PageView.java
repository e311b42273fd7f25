/*
 * A view for one page that paints stacked layers: the low-res page bitmap, high-res tiles scaled
 * from the zoom they were rendered at, links, and then page drawables. It also passes render-state
 * changes to registered listeners. Render requests arrive as integers on renderQueue's processor;
 * subscribeRenderQueue debounces them and calls refreshContent on the main thread, which
 * re-renders the low-res bitmap and, when tiling is on, refreshes the tiles. Layout and size
 * changes start a low-res render only if no bitmap is pending and no render is in flight. recycle
 * drops per-page state and the render subscription, so subscribeRenderQueue has to run again after
 * the view is rebound.
 */
package app.annotations.touch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.actions.ActionResolver;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.drawable.PdfDrawable;
import com.pspdfkit.ui.drawable.PdfDrawableProvider;
import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.annotation.layout.DeviceCapabilities;
import app.annotation.layout.DisposableUtils;
import app.annotation.layout.ProcessorHolder;
import app.annotations.view.AnnotationsSubview;
import app.annotations.view.LowResPageRenderer;
import app.annotations.view.PdfDrawableLayer;
import app.annotations.view.Tile;
import app.annotations.view.PdfTileLayer;
import app.bitmap.RefCountedBitmap;
import app.core.SdkSingletons;
import app.util.pool.Recyclable;
import gesture.GestureListener;
import gesture.GestureListenerGroup;
import app.layout.PageLayoutProvider;

/**
 * View of a single page. Draws the low-res page bitmap, the high-res tiles, the annotation layer and the
 * page drawables on top.
 */
public final class PageView extends View implements Recyclable, AnnotationProvider.OnAnnotationUpdatedListener {

    public static final Integer DEFAULT_INDEX = 1;
    public final LowResRenderListener pageHolder;
    public final PageView2 parentView;
    public final LowResPageRenderer lowResSubview;
    public final PdfTileLayer tileSubview;
    public final AnnotationsSubview annotationLayer;
    public final PdfDrawableLayer drawableRegistry;
    public final GestureListenerGroup gestureReceiver;
    /**
     * Guarded by synchronizing on the list itself. pageHolder is always re-added as the first
     * entry on construction and on recycle.
     */
    public final ArrayList<RenderStateListener> listeners = new ArrayList<>();

    /**
     * When null, refreshContent does nothing; recycle sets it back to null.
     */
    public PageRenderState renderCallback;
    public boolean isInvalidated = false;
    public boolean isRecycled = false;
    /** Set by the link layer: whether the last long press on an annotation went unhandled. */
    public boolean longPressUnhandled = false;
    /**
     * Its monitor guards replacement of the events processor in subscribeRenderQueue.
     */
    public final ProcessorHolder renderQueue = new ProcessorHolder();
    /**
     * Disposed and cleared in recycle.
     */
    public Disposable renderSubscription = null;

    public PageView(
            final PageView2 parentView,
            LowResRenderListener pageHolder,
        final PdfConfiguration configuration,
        final ActionResolver actionResolver,
        final PageLayoutProvider layoutProvider) {
        super(parentView.getContext());

        this.parentView = parentView;
        this.pageHolder = pageHolder;
        // pageHolder is registered before any subview exists, so it receives every notification
        // for this view.
        addListener(pageHolder);
        lowResSubview = new LowResPageRenderer(this, configuration);
        tileSubview = new PdfTileLayer(this, getContext().getResources().getDisplayMetrics());
        annotationLayer = new AnnotationsSubview(this, actionResolver, new PageViewHolder(this), new PageTouchHandler(this),
            configuration, layoutProvider);
        drawableRegistry = new PdfDrawableLayer(this);
        // Annotation touch handling, form elements and flings are combined into the single
        // receiver that getGestureReceiver returns.
        gestureReceiver = new GestureListenerGroup(Arrays.asList(new GestureListener[]{
                annotationLayer.getTouchListener(),
                new FormElementFactory(this),
                new PageFlingListener(this)}));

        setFocusable(true);
        // On televisions the view stays focusable but does not show the default focus highlight.
        if (DeviceCapabilities.isTelevision()) {
            setDefaultFocusHighlightEnabled(false);
        }
    }

    public final void subscribeRenderQueue() {
        Flowable<Integer> flowable;
        // The lock keeps a concurrent swap from handing out a processor that is being replaced.
        synchronized (renderQueue) {
            // Recreate the processor once it has terminated.
            if (renderQueue.events.hasComplete() || renderQueue.events.hasThrowable()) {
                renderQueue.events = PublishProcessor.<Integer>create().toSerialized();
            }
            flowable = renderQueue.events.onBackpressureBuffer();
        }
        // Debouncing collapses bursts: three requests 10 ms apart give one refreshContent call 50
        // ms after the last request, carrying that request's value. An exception thrown there is
        // logged and ends this subscription.
        renderSubscription = flowable
                .debounce(50L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshContent,
                        e -> PdfLog.e("PSPDFKit.PdfView", e, "Exception in rendering queue!"));

    }

    public GestureListener getGestureReceiver() {
        return gestureReceiver;
    }

    public Rect getLocalVisibleRect() {
        return parentView.getLocalVisibleRect();
    }

    public PageView2 getParentView() {
        return parentView;
    }

    public Matrix getPdfToPageViewTransformation() {
        return parentView.applyTransform((Matrix) null);
    }

    public final void applyTransform(Matrix destination) {
        parentView.applyTransform(destination);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Draw low-res subview.
        if (lowResSubview.state == null) {
            // Drawing requires that the view is bound to a page and not recycled.
            throw new IllegalStateException("Trying to draw the LowResSubview while the State is not initialized, meaning that the view was never bound to the page, or already recycled.");
        }
        Bitmap bitmap;
        // The bitmap is chosen under the subview's lock. While a render runs, the displayed bitmap
        // is preferred, then a pending bitmap with positive height. Otherwise only a pending
        // bitmap with positive height is used.
        synchronized (lowResSubview) {
            if (lowResSubview.renderInProgress) {
                RefCountedBitmap previewBitmap = lowResSubview.getDisplayedBitmap();
                if (previewBitmap != null) {
                    bitmap = previewBitmap.getBitmap();
                } else {
                    RefCountedBitmap renderedBitmap = lowResSubview.getPendingBitmap();
                    if (renderedBitmap != null && renderedBitmap.getBitmap().getHeight() > 0) {
                        bitmap = renderedBitmap.getBitmap();
                    } else {
                        bitmap = null;
                    }
                }
            } else {
                RefCountedBitmap renderedBitmap = lowResSubview.getPendingBitmap();
                bitmap = renderedBitmap != null && renderedBitmap.getBitmap().getHeight() > 0 ? renderedBitmap.getBitmap() : null;
            }
        }
        // Tiles, links and drawables are drawn only over a low-res bitmap. Without one, only the
        // background is filled.
        if (bitmap != null) {
            lowResSubview.getScratchRect().set(0, 0, lowResSubview.view.getWidth(), lowResSubview.view.getHeight());
            canvas.drawBitmap(bitmap, null, lowResSubview.getScratchRect(), lowResSubview.getBitmapPaint());

            // Draw tile subview.
            if (tileSubview.state == null) {
                throw new IllegalStateException("Trying to draw the TileSubview while the State is not initialized, meaning that the view was never bound to the page, or already recycled.");
            }
            if (tileSubview.view.parentView.tilingEnabled) {
                float currentTilesScale;
                // A tile zoom of 0 skips the current tiles, which also avoids dividing by zero.
                if (!tileSubview.tiles.isEmpty() && (currentTilesScale = tileSubview.zoom) != 0.0F) {
                    // For example, tiles rendered at zoom 2 shown at scale 3 give a canvas scale
                    // of 1.5, which stretches each tile's pixel rect to the current size.
                    float scale = tileSubview.state.scale / currentTilesScale;
                    canvas.save();
                    canvas.scale(scale, scale);
                    for (Tile tile : tileSubview.tiles) {
                        // Tiles still rendering are skipped, so the low-res bitmap shows through
                        // where they are.
                        if (tile.rendered) {
                            Bitmap tileBitmap = tile.bitmap;
                            Rect bounds = tile.rect;
                            canvas.drawBitmap(tileBitmap, bounds.left, bounds.top, tileSubview.paint);
                        }
                    }
                    canvas.restore();
                } else if (!tileSubview.previousTiles.isEmpty()) {
                    // Fall back to the tiles of the previous zoom level.
                    float previousTilesScale = tileSubview.previousZoom;
                    if (previousTilesScale != 0.0F) {
                        float scale = tileSubview.state.scale / previousTilesScale;
                        canvas.save();
                        canvas.scale(scale, scale);
                        for (Tile tile : tileSubview.previousTiles) {
                            if (tile.rendered) {
                                Bitmap tileBitmap = tile.bitmap;
                                Rect bounds = tile.rect;
                                canvas.drawBitmap(tileBitmap, bounds.left, bounds.top, tileSubview.paint);
                            }
                        }
                        canvas.restore();
                    }
                }
            }

            // Draw internal and user-defined links.
            annotationLayer.drawLinks(canvas);

            // Draw user drawables on top.
            SdkSingletons.getThreadManager().ensureMainThread("Page drawables touched from non-main thread.");
            // Drawables are painted in the iteration order of the registry map, so later entries
            // cover earlier ones.
            for (List<PdfDrawable> drawables : drawableRegistry.drawables.values()) {
                for (PdfDrawable drawable : drawables) {
                    drawable.draw(canvas);
                }
            }
            return;
        }
        // Nothing rendered yet, fill with the background color.
        canvas.drawColor(lowResSubview.getColorMode());
    }


    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        int width = getWidth();
        int height = getHeight();
        // A zero width or height means there is nothing to render at yet.
        if (width > 0 && height > 0) {
            // A render is started only when no bitmap is pending and no render disposable exists,
            // so repeated layout passes do not queue duplicate renders.
            if (lowResSubview.getPendingBitmap() == null && lowResSubview.getRenderDisposable() == null) {
                lowResSubview.scheduleLowResRender();
            }
        }
    }

    @Override
    public final void onAnnotationCreated(final Annotation annotation) {
        // Ignore.
    }

    @Override
    public final void onAnnotationUpdated(final Annotation annotation) {
        // Only updates reach the annotation layer; creation, removal and z-order changes are
        // ignored by this view.
        annotationLayer.onAnnotationUpdated(annotation);
    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // Same guard as onLayout, so a resize starts a render only when none is pending or
        // running.
        if (w > 0 && h > 0) {
            if (lowResSubview.getPendingBitmap() == null && lowResSubview.getRenderDisposable() == null) {
                lowResSubview.scheduleLowResRender();
            }
        }
    }

    @Override
    public final void onAnnotationRemoved(final Annotation annotation) {
        // Ignore.
    }

    @Override
    public final void onAnnotationZOrderChanged(final int i, final List<Annotation> list, final List<Annotation> list1) {
        // Ignore.
    }

    @Override
    public final boolean performClick() {
        // The base result is discarded; the return value depends only on the handler below.
        super.performClick();
        // Without a click handler, the click is reported as not handled.
        PageView2 parentView = pageHolder.pageView;
        ClickHandler handler = parentView.clickHandler;
        // The handler is taken from pageHolder's page view rather than parentView, cast to h_2,
        // and called as a(view, null, null, null).
        return handler != null && ((com.pspdfkit.internal.views.document.h_2) handler).a(parentView, null, null, null);
    }

    @Override
    public final void recycle() {
        // Clearing this makes any refresh still queued return early until the view is bound again.
        renderCallback = null;

        // Listeners added for the previous page are dropped, and only pageHolder is kept.
        synchronized (listeners) {
            listeners.clear();
            listeners.add(pageHolder);
        }

        lowResSubview.recycle();
        tileSubview.recycle();
        annotationLayer.recycle();
        drawableRegistry.recycle();
        // After disposal no refreshContent calls arrive until subscribeRenderQueue is called
        // again.
        DisposableUtils.dispose(renderSubscription);
        renderSubscription = null;
    }

    public void setDrawableProviders(List<PdfDrawableProvider> drawableProviders) {
        this.drawableRegistry.setDrawableProviders(drawableProviders);
    }

    @Override
    public final boolean verifyDrawable(final Drawable who) {
        // The drawable registry is read only on the main thread, as onDraw does.
        SdkSingletons.getThreadManager().ensureMainThread("Page drawables touched from non-main thread.");
        // Returns true for any drawable held by the registry, so the View accepts invalidation
        // callbacks from those drawables; other drawables are checked by the base class.
        for (List<PdfDrawable> drawables : drawableRegistry.drawables.values()) {
            for (PdfDrawable drawable : drawables) {
                if (drawable == who) {
                    return true;
                }
            }
        }
        return super.verifyDrawable(who);
    }

    public final void refreshContent(Integer pdfScale) {
        // Requests that arrive while the view is unbound or detached are dropped, not deferred.
        if (renderCallback == null || !isAttachedToWindow()) {
            return;
        }

        lowResSubview.scheduleLowResRender();

        PageView view = tileSubview.view;
        if (view.parentView.tilingEnabled) {
            // The visible rect is copied from the view before updateTiles, which works from
            // tileSubview.visibleRect.
            tileSubview.visibleRect.set(view.getLocalVisibleRect());
            tileSubview.updateTiles();
        }
    }

    public final void addListener(RenderStateListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public final void notifyListeners(RenderDetail detail) {
        synchronized (listeners) {
            // Iterating a copy means a listener can add listeners during its callback: the lock is
            // reentrant, and the copy avoids a ConcurrentModificationException.
            for (RenderStateListener listener : new ArrayList<>(listeners)) {
                listener.onRenderStateChanged(this, detail);
            }
        }
    }

}
