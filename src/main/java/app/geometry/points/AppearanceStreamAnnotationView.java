/*
 * Shows an annotation as a bitmap rendered from its appearance stream at the view's size. Binding
 * an annotation or refreshing marks the bitmap stale and starts a render, and each new render
 * cancels the one before. A render is skipped while the view has no size, and onLayout starts it
 * once the view has one. The finished bitmap reaches setBitmap on the main thread, which clears
 * the stale flag, may ask for a new layout and runs an optional listener. recycle drops all of
 * this so the view can be bound again.
 */
package app.geometry.points;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.rendering.AnnotationRenderConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import adapter.document.AnnotationRenderer;
import app.annotation.layout.DisposableUtils;
import document.PdfDocument2;

/**
 * Shows an annotation as the bitmap its appearance stream renders to, sized to the view. A render
 * waits until the view has a size; a new annotation or a refresh renders again.
 */
public class AppearanceStreamAnnotationView extends FrameLayout implements AnnotationView {
    protected final PdfConfiguration configuration;
    protected final PdfDocument document;
    private final ImageView imageView;
    private Annotation annotation;
    private Bitmap bitmap;
    private Disposable renderDisposable;
    private Runnable onRenderedListener;
    private boolean refreshBoundingBoxAfterRendering;
    /** Set when the shown bitmap no longer matches the annotation; cleared once a new one is set. */
    public boolean isRenderPending;

    public AppearanceStreamAnnotationView(Context context, PdfConfiguration configuration, PdfDocument document) {
        super(context);
        this.configuration = configuration;
        this.document = document;
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public Annotation getAnnotation() {
        return annotation;
    }

    @Override
    public void setAnnotation(Annotation annotation) {
        this.annotation = annotation;
        onReset();
    }

    @Override
    public View asView() {
        return this;
    }

    @Override
    public void refresh() {
        onReset();
    }

    /** Marks the bitmap stale and asks for a new render. */
    protected void onReset() {
        isRenderPending = true;
        requestRender();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        isRenderPending = false;
        imageView.setImageBitmap(bitmap);
        if (refreshBoundingBoxAfterRendering) {
            requestLayout();
        }
        if (onRenderedListener != null) {
            onRenderedListener.run();
        }
    }

    /** Runs once after each bitmap is set; null removes it. */
    public void setOnRenderedListener(Runnable listener) {
        this.onRenderedListener = listener;
    }

    public void setRefreshBoundingBoxAfterRendering(boolean refresh) {
        this.refreshBoundingBoxAfterRendering = refresh;
    }

    /** Renders the annotation at the view's size on the document's scheduler. */
    public void requestRender() {
        // A render still running for an earlier annotation or size is cancelled, so its bitmap
        // cannot replace the newer one.
        DisposableUtils.dispose(renderDisposable);
        renderDisposable = null;
        if (annotation == null || !(document instanceof PdfDocument2) || getWidth() <= 0 || getHeight() <= 0) {
            // Rendered from onLayout once bound and sized.
            return;
        }
        // The bitmap matches the view's pixel size at four bytes per pixel, so a 200 by 100 view
        // takes 80,000 bytes, which getApproximateMemoryUsage later reports.
        Bitmap target = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        boolean grayscale = configuration != null && configuration.isToGrayscale();
        boolean invert = configuration != null && configuration.isInvertColors();
        // Only the grayscale and invert flags come from the configuration, and both are off when
        // there is no configuration.
        AnnotationRenderConfiguration renderConfiguration =
                new AnnotationRenderConfiguration(0, 0, 0, 0, false, grayscale, invert, false);
        // The result comes back on the main thread because setBitmap changes the image view. A
        // failed render is only logged and leaves isRenderPending set.
        renderDisposable = AnnotationRenderer.renderAsync((PdfDocument2) document, annotation, target, renderConfiguration)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setBitmap, e -> PdfLog.e("PSPDFKit.Annotations", e, "Failed to render the annotation appearance."));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A render starts here only if one is still needed and none is running, which picks up a
        // render that requestRender skipped while the view had no size.
        if (isRenderPending && renderDisposable == null) {
            requestRender();
        }
    }

    @Override
    public int getApproximateMemoryUsage() {
        // Counts the last bitmap set, not one still being rendered, and 0 before the first.
        return bitmap != null ? bitmap.getAllocationByteCount() : 0;
    }

    @Override
    public void recycle() {
        // Any render in flight is cancelled first, so a late bitmap cannot land on the view after
        // it is bound to another annotation.
        DisposableUtils.dispose(renderDisposable);
        renderDisposable = null;
        annotation = null;
        bitmap = null;
        isRenderPending = false;
        onRenderedListener = null;
        refreshBoundingBoxAfterRendering = false;
        imageView.setImageBitmap(null);
        // The rotation goes back to 0 so the next annotation bound to this pooled view starts
        // unturned.
        setRotation(0f);
    }
}
