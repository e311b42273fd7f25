/*
 * Keeps the tappable annotations of one page for drawing and hit testing, and hands out the
 * gesture listener that acts on them. loadLinkAnnotations fetches the page's annotations
 * asynchronously, stores the full list, filters it through isLinkTappable and wraps each survivor
 * in a holder. On the main thread it then swaps the holders into linkAnnotations and refreshes
 * their screen rectangles. The shared matrix maps page to screen and is refilled from the parent
 * view before each use, here and in the touch listener. recycle drops the bound state, cancels a
 * pending load and clears the holders.
 */
package app.annotations.view;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.LinkAnnotation;
import com.pspdfkit.annotations.actions.ActionResolver;
import com.pspdfkit.annotations.actions.UriAction;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.media.MediaUri;
import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import adapter.document.AnnotationHolder;
import adapter.document.DocumentAnnotationManager;
import adapter.document.InternalAnnotationProvider;
import app.annotation.layout.AnnotationUtils;
import app.annotation.layout.DisposableUtils;
import app.annotations.touch.BasePageRenderer;
import app.annotations.touch.PageRenderState;
import app.annotations.touch.PageTouchHandler;
import app.annotations.touch.PageView;
import app.annotations.touch.PageViewHolder;
import app.layout.PageLayoutProvider;
import app.links.LinkAnnotationHolder;
import gesture.GestureListener;

public final class AnnotationsSubview extends BasePageRenderer implements AnnotationProvider.OnAnnotationUpdatedListener {

    public final ActionResolver actionResolver;
    public final PageViewHolder pageState;
    public final PageTouchHandler linkHandler;
    public final boolean videoPlaybackEnabled;
    /**
     * Copy of the configuration's excluded types, checked both by isLinkTappable and by the touch
     * listener.
     */
    public final ArrayList excludedTypes;
    public final PageLayoutProvider hitTester;

    /**
     * Holders for tappable annotations; every access here and in the touch listener synchronizes
     * on this list.
     */
    public final ArrayList linkAnnotations = new ArrayList<>();
    public final AnnotationTouchListener touchListener = new AnnotationTouchListener(this);
    /**
     * Scratch matrix shared with the touch listener; its contents are valid only right after
     * applyTransform fills it.
     */
    public final Matrix matrix = new Matrix();

    public Disposable subscription;
    /**
     * Full annotation list of the page, null until the current load emits; the touch listener's
     * hit test requires it to be non-null.
     */
    public List annotations;

    public AnnotationsSubview(PageView pageView, ActionResolver actionResolver, PageViewHolder pageState, PageTouchHandler linkHandler, PdfConfiguration configuration, PageLayoutProvider hitTester) {
        super(pageView);
        this.actionResolver = actionResolver;
        this.pageState = pageState;
        this.linkHandler = linkHandler;
        this.videoPlaybackEnabled = configuration.isVideoPlaybackEnabled();
        this.excludedTypes = new ArrayList(configuration.getExcludedAnnotationTypes());
        this.hitTester = hitTester;
    }

    /**
     * Returns whether anything was drawn, which is false for a page without tappable annotations.
     */
    public boolean drawLinks(Canvas canvas) {
        synchronized (this.linkAnnotations) {
            if (this.linkAnnotations.size() > 0) {
                for (Object annotation : this.linkAnnotations) {
                    AnnotationHolder holder = (AnnotationHolder) annotation;
                    holder.draw(this.view.getContext(), canvas);
                }

                return true;
            } else {
                return false;
            }
        }
    }

    public void loadLinkAnnotations() {
        PageRenderState localRenderState = this.state;
        if (localRenderState == null) {
            // Requires bound state: recycle clears it, and it is null before the view is first
            // bound.
            throw new IllegalStateException("Trying to load the annotations in AnnotationsSubview while the State is not initialized, meaning that the view was never bound to the page, or already recycled.");
        } else {
            // Cleared first so that touches during a reload find no annotations rather than the
            // previous list.
            this.annotations = null;
            InternalAnnotationProvider annotationManagerAdapter = localRenderState.document.getAnnotationProvider();
            int pageIndex = localRenderState.pageIndex;

            // Disposing the previous load keeps an older, slower result from overwriting this one.
            DisposableUtils.dispose(this.subscription);
            this.subscription = ((DocumentAnnotationManager) annotationManagerAdapter)
                    .getAnnotationsAsync(pageIndex)
                    .doOnNext(it -> this.annotations = it)
                    .flatMap(annotationsList -> Observable.fromIterable(annotationsList))
                    .filter(annotation -> this.isLinkTappable(annotation))
                    .map(annotation -> {
                        // Link annotations get a link holder built with the action resolver; any
                        // other type gets a plain holder.
                        if (annotation.getType() == AnnotationType.LINK) {
                            return (AnnotationHolder) (new LinkAnnotationHolder((LinkAnnotation) annotation, this.actionResolver));
                        } else {
                            return new AnnotationHolder(annotation);
                        }
                    })
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((linkAnnotations) -> {
                        PdfLog.d("PSPDFKit.PdfView", "Link annotations retrieved.");
                        // The whole list is replaced under the lock, so readers never see a
                        // partial update.
                        synchronized (this.linkAnnotations) {
                            this.linkAnnotations.clear();
                            this.linkAnnotations.addAll(linkAnnotations);
                        }

                        // Screen rectangles are computed after the swap, so the new holders have
                        // bounds before the redraw.
                        this.updateScreenRects();
                        this.view.invalidate();
                    }, (exception) -> PdfLog.e("PSPDFKit.PdfView", exception, "Exception while retrieving link annotations."));
        }
    }

    /**
     * Holders keep their own screen rectangles, so this must run again whenever the page-to-screen
     * mapping changes for drawing and hit tests to line up.
     */
    public void updateScreenRects() {
        synchronized (this.linkAnnotations) {
            this.view.parentView.applyTransform(this.matrix);
            for (Object linkAnnotation : this.linkAnnotations) {
                AnnotationHolder linkAnnotationHolder = (AnnotationHolder) linkAnnotation;
                Matrix screenMatrix = this.matrix;
                linkAnnotationHolder.pageRect.updateScreenRect(screenMatrix);
            }
        }
    }

    @Override
    public void onAnnotationCreated(Annotation annotation) {
    }

    @Override
    public void onAnnotationUpdated(Annotation annotation) {
        // Updates on other pages, or while the view is unbound, are ignored; otherwise the whole
        // page is reloaded.
        if (this.state != null && state.pageIndex == annotation.getPageIndex()) {
            this.loadLinkAnnotations();
        }

    }

    @Override
    public void onAnnotationRemoved(Annotation annotation) {
    }

    @Override
    public void onAnnotationZOrderChanged(int i, List oldOrder, List newOrder) {
    }

    @Override
    public void recycle() {
        // State is cleared first, so a late update callback no longer starts a reload.
        this.state = null;
        DisposableUtils.dispose(this.subscription);
        this.subscription = null;
        synchronized (this.linkAnnotations) {
            this.linkAnnotations.clear();
        }
    }

    public GestureListener getTouchListener() {
        return this.touchListener;
    }

    // Only selectable, non-excluded link annotations qualify; video links are skipped unless video playback is enabled.
    public boolean isLinkTappable(Annotation annotation) {
        boolean result = false;
        label32: {
            if (!this.excludedTypes.contains(annotation.getType()) && AnnotationUtils.isSelectable(annotation)) {
                result = true;
            } else {
                break label32;
            }

            // The || short-circuit keeps the LinkAnnotation casts behind the LINK check. Example:
            // a link whose UriAction points at a video URI returns false when playback is disabled
            // and true when it is enabled; a selectable non-link annotation returns false.
            if ((annotation.getType() != AnnotationType.LINK) || !this.videoPlaybackEnabled &&
                    (((LinkAnnotation) annotation).getAction()) instanceof UriAction &&
                    ((UriAction) ((LinkAnnotation) annotation).getAction()).getUri() != null &&
                    MediaUri.parse(((UriAction) ((LinkAnnotation) annotation).getAction()).getUri()).isVideoUri()) {
                result = false;
            }
        }
        return result;
    }
}
