/*
 * Supplies page thumbnails to a RecyclerView and renders them in the background. Each bind sets
 * the label and highlight, shows a placeholder in the paper colour sized to the page, and queues a
 * RenderTask. A handler starts renderNextThumbnail 100 ms after the latest bind, and each
 * successful render, reported through ThumbnailLoadObserver, starts the next one. Rendering runs
 * off the main thread, and results come back on it as crossfade drawables. While documentEditor is
 * set, page count, page sizes and rendering come from the editor, and labels and highlighting are
 * off.
 */
package app.outline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pspdfkit.R;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.rendering.PageRenderConfiguration;
import com.pspdfkit.internal.jni.NativeDocumentEditor;
import com.pspdfkit.internal.views.document.editor.a_2;
import com.pspdfkit.ui.drawable.PdfDrawableProvider;
import com.pspdfkit.utils.Size;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

import app.annotation.layout.BitmapUtils;
import app.annotation.layout.DisposableUtils;
import app.annotation.layout.PageRenderConfigurations;
import app.annotation.layout.ResourceUtils;
import app.core.SdkSingletons;
import app.drawable.CrossfadeBitmapDrawable;
import app.drawable.FixedSizeColorDrawable;
import app.thumbnail.LabelStyle;
import app.thumbnail.ThumbnailAdapter2;
import app.thumbnail.ThumbnailItemView;
import app.thumbnail.ThumbnailViewHolder;
import document.PdfDocument2;
import render.decoder.BitmapDecoder;
import render.request.EditorRenderRequest;
import render.request.EditorRenderRequestBuilder;
import render.request.PlainRenderRequestBuilder;
import render.request.RenderRequestBuilder;

public final class PageThumbnailAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * PdfDrawableProvider instances whose drawables are added to every render made outside the
     * editor.
     */
    public final ArrayList drawableProviders;
    public boolean showPageLabels;
    public final PdfDocument2 document;
    public final a_2 editorCallback;
    /**
     * Null outside editing; when set, page count, sizes, labels, highlighting and rendering all
     * switch to the editor.
     */
    public NativeDocumentEditor documentEditor;
    public final ArrayList excludedAnnotationTypes;
    public final Handler handler;
    /**
     * Page index shown highlighted, or -1 for none.
     */
    public int highlightedPosition;
    public final LabelStyle labelStyle;
    public final Runnable processQueueTask;
    /**
     * Pending RenderTasks; a holder has at most one entry, because each bind removes the holder's
     * earlier entry before adding a new one.
     */
    public final PriorityQueue renderQueue;
    public final PageRenderConfiguration renderConfig;
    public boolean showAnnotations;
    public final ThumbnailAdapter2 thumbnailListener;
    /**
     * Width every thumbnail view is laid out at; heights follow each page's aspect ratio.
     */
    public final int thumbnailWidth;

    /**
     * i is the thumbnail width, z is whether page labels are shown, and z2 is whether annotations
     * are shown.
     */
    public PageThumbnailAdapter(Context context, PdfDocument2 pdfDocument2, LabelStyle labelStyle, a_2 editorCallback, ThumbnailAdapter2 thumbnailAdapter2, PdfConfiguration pdfConfiguration, int i, boolean z, boolean z2) {
        // Pending thumbnails are rendered in page order.
        this.renderQueue = new PriorityQueue<RenderTask>(15, (first, second) -> {
            int firstPosition = first.position;
            int secondPosition = second.position;
            return firstPosition < secondPosition ? -1 : firstPosition == secondPosition ? 0 : 1;
        });
        // The handler is bound to the constructing thread's Looper, so queue processing runs on
        // that thread.
        this.handler = new Handler();
        this.drawableProviders = new ArrayList();
        this.highlightedPosition = -1;
        // Keeping a single Runnable instance lets removeCallbacks cancel an earlier pending post.
        this.processQueueTask = this::renderNextThumbnail;
        this.context = context;
        this.document = pdfDocument2;
        this.labelStyle = labelStyle;
        this.renderConfig = PageRenderConfigurations.getPageRenderConfiguration(pdfDocument2, pdfConfiguration);
        this.showPageLabels = z;
        this.editorCallback = editorCallback;
        this.thumbnailListener = thumbnailAdapter2;
        this.thumbnailWidth = i;
        this.excludedAnnotationTypes = new ArrayList(pdfConfiguration.getExcludedAnnotationTypes());
        this.showAnnotations = z2;
    }

    /**
     * The supplier reorders its arguments: it receives (holder, page, width, height) and calls
     * renderPage(holder, width, height, page).
     */
    public final Supplier createRenderSupplier(ThumbnailViewHolder thumbnailViewHolder, int i, int i2, int i3) {
        return () -> renderPage(thumbnailViewHolder, i2, i3, i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        NativeDocumentEditor nativeDocumentEditor = this.documentEditor;
        // While editing, the count comes from the editor rather than the document.
        return nativeDocumentEditor == null ? this.document.pageCount : nativeDocumentEditor.getPageCount();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int i2;
        Size rotatedPageSize;
        int i3;
        int i4;
        ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) viewHolder;
        PriorityQueue priorityQueue = this.renderQueue;
        // Drops any queued render for this holder, so a recycled holder is not rendered for the
        // page it showed before.
        Iterator it = priorityQueue.iterator();
        while (it.hasNext()) {
            if (((RenderTask) it.next()).holder == thumbnailViewHolder) {
                it.remove();
            }
        }
        // Cancels a render still in flight for this holder.
        DisposableUtils.dispose(thumbnailViewHolder.loadDisposable);
        thumbnailViewHolder.loadDisposable = null;
        ThumbnailItemView thumbnailItemView = (ThumbnailItemView) thumbnailViewHolder.itemView;
        NativeDocumentEditor nativeDocumentEditor = this.documentEditor;
        boolean z = nativeDocumentEditor != null;
        // Editor mode or hidden labels show a 1-based number, such as "1" for index 0; otherwise
        // the document's page label is used.
        if (z || !this.showPageLabels) {
            thumbnailItemView.setItemLabelText(String.valueOf(i + 1));
        } else {
            PdfDocument2 pdfDocument2 = this.document;
            pdfDocument2.loadPage(i);
            thumbnailItemView.setItemLabelText(pdfDocument2.pageInfo.getPageLabel(i, true));
        }
        thumbnailItemView.setItemLabelStyle(this.labelStyle.style);
        thumbnailItemView.setItemLabelBackground(this.labelStyle.background);
        // The highlight applies only outside editor mode and only at highlightedPosition.
        boolean z2 = (z || i != this.highlightedPosition) ? false : true;
        thumbnailItemView.setHighlighted(z2);
        if (z) {
            rotatedPageSize = this.documentEditor.getRotatedPageSize(i);
        } else {
            PdfDocument2 pdfDocument22 = this.document;
            pdfDocument22.loadPage(i);
            rotatedPageSize = pdfDocument22.pageInfo.getPageSize(i);
        }
        float f = rotatedPageSize.width;
        float f2 = rotatedPageSize.height;
        // A page with zero width or height gets a plain white placeholder and no render task.
        if (f == 0.0f || f2 == 0.0f) {
            thumbnailItemView.setThumbnailDrawable(new ColorDrawable(-1));
            return;
        }
        // Height at full thumbnail width, then the size that fits the page into that box.
        i3 = this.thumbnailWidth;
        float f3 = i3;
        i2 = (int) ((f2 / f) * f3);
        // Truncating i2 usually makes this test true, so the width is refitted from i2. Example:
        // width 100 and a 612 x 792 page give i2 = 129; since 129/792 < 100/612, the result is i3
        // = 99 and i4 = 129. A 200 x 400 page gives exactly i2 = 200, the test is false, and the
        // size stays 100 x 200.
        if (i2 / f2 < f3 / f) {
            i3 = (int) (((double) i2) / f2 * f);
            i4 = i2;
        } else {
            i4 = (int) (((double) i3) / f * f2);
        }
        ViewGroup.LayoutParams layoutParams = thumbnailItemView.getThumbnailView().getLayoutParams();
        if (layoutParams.width != i3 || layoutParams.height != i4) {
            // The view box gets the full width and height i2, while the render task below uses the
            // fitted i3 x i4.
            layoutParams.width = this.thumbnailWidth;
            layoutParams.height = i2;
            thumbnailItemView.getThumbnailView().setLayoutParams(layoutParams);
        }
        PageRenderConfiguration pageRenderConfiguration = this.renderConfig;
        // With inverted colours, the placeholder uses the inverted paper colour so that it follows
        // the configured inversion.
        int i7 = pageRenderConfiguration.invertColors ? BitmapUtils.invertColor(pageRenderConfiguration.paperColor) : pageRenderConfiguration.paperColor;
        thumbnailItemView.setThumbnailDrawable(new FixedSizeColorDrawable(i7, this.thumbnailWidth, i2));
        Context context = this.context;
        // The accessibility text is the localized page string filled in with the 1-based page
        // number.
        thumbnailItemView.setContentDescription(SdkSingletons.getLocalizationListener().getLocalizedString(context, R.string.pspdf__page_with_number, ResourceUtils.getLocalizationContext(context), thumbnailItemView, Integer.valueOf(i + 1)));
        // The tag holds the bound page; ThumbnailLoadObserver compares against it to drop results
        // for a page the view no longer shows.
        thumbnailItemView.setTag(Integer.valueOf(i));
        priorityQueue.add(new RenderTask(thumbnailViewHolder, i, i3, i4));
        // Reposting moves the start back on every bind, so while binds keep arriving less than 100
        // ms apart, rendering waits and the queue only fills.
        this.handler.removeCallbacks(this.processQueueTask);
        this.handler.postDelayed(this.processQueueTask, 100L);
        this.thumbnailListener.onBind(thumbnailViewHolder);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored; every row gets a fresh ThumbnailItemView.
        return new ThumbnailViewHolder(new ThumbnailItemView(this.context), this.editorCallback, this.thumbnailListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        ((ThumbnailViewHolder) viewHolder).itemView.clearAnimation();
    }

    public final void highlightPage(RecyclerView recyclerView, int i) {
        // Highlighting is turned off while editing.
        if (this.documentEditor != null) {
            return;
        }
        int i2 = this.highlightedPosition;
        // Nothing changes when the requested page is already highlighted. For example, with page 3
        // highlighted, a call for 3 returns at once, while a call for 5 updates both rows.
        if (i2 <= -1 || i != i2) {
            this.highlightedPosition = i;
            int childCount = recyclerView.getChildCount();
            // Only attached rows are updated here; rows bound later read highlightedPosition in
            // onBindViewHolder.
            for (int i3 = 0; i3 < childCount; i3++) {
                View childAt = recyclerView.getChildAt(i3);
                int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
                if (childAdapterPosition == i || childAdapterPosition == i2) {
                    ((ThumbnailItemView) ((ThumbnailViewHolder) recyclerView.getChildViewHolder(childAt)).itemView).setHighlighted(childAdapterPosition == i);
                }
            }
        }
    }

    public final void renderNextThumbnail() {
        // Takes the lowest queued page; an empty queue ends the chain until the next bind posts
        // again.
        RenderTask renderTask = (RenderTask) this.renderQueue.poll();
        if (renderTask != null) {
            ThumbnailViewHolder thumbnailViewHolder = renderTask.holder;
            int i = renderTask.position;
            int i2 = renderTask.width;
            int i3 = renderTask.height;
            // The current drawable, normally the placeholder, becomes the starting image of the
            // crossfade.
            Drawable thumbnailDrawable = ((ThumbnailItemView) thumbnailViewHolder.itemView).getThumbnailDrawable();
            long jUptimeMillis = SystemClock.uptimeMillis();
            // Deferring means the bitmap is acquired and the render created only on subscription,
            // on the computation scheduler at priority 5. The result is observed on the main
            // thread, and the disposable is kept so a rebind can cancel it.
            thumbnailViewHolder.loadDisposable = (Disposable) Single.defer(createRenderSupplier(thumbnailViewHolder, i, i2, i3))
                    .map(createBitmapMapper(thumbnailDrawable, jUptimeMillis))
                    .subscribeOn(SdkSingletons.getSessionState().computationWithPriority(5))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ThumbnailLoadObserver(this, thumbnailViewHolder, i));
        }
    }

    public final Function createBitmapMapper(Drawable drawable, long j) {
        return obj -> {
            Bitmap bitmap = (Bitmap) obj;
            // Only crossfade when rendering took noticeably long.
            boolean z = SystemClock.uptimeMillis() - j > 50L;
            // The interval counts from the renderNextThumbnail call, scheduler wait included. For
            // example, a result 30 ms later appears without a crossfade, while one 80 ms later
            // crossfades.
            return new CrossfadeBitmapDrawable(this.context.getResources(), bitmap, drawable, z);
        };
    }

    /**
     * The parameters are the bitmap width and height, then the page index.
     */
    public final SingleSource renderPage(ThumbnailViewHolder thumbnailViewHolder, int i, int i2, int i3) {
        // Returns the holder's previous bitmap to the pool before taking one of the new size, so
        // each holder keeps one pooled bitmap.
        SdkSingletons.getBitmapPool().release(thumbnailViewHolder.thumbnail);
        thumbnailViewHolder.thumbnail = SdkSingletons.getBitmapPool().acquire(i, i2);
        NativeDocumentEditor nativeDocumentEditor = this.documentEditor;
        if (nativeDocumentEditor == null) {
            RenderRequestBuilder renderRequestBuilder = new PlainRenderRequestBuilder(this.document, i3);
            PageRenderConfiguration pageRenderConfiguration = this.renderConfig;
            PlainRenderRequestBuilder plainRenderRequestBuilder = (PlainRenderRequestBuilder) renderRequestBuilder.applyConfiguration(pageRenderConfiguration);
            // The holder's bitmap gives the render its size.
            plainRenderRequestBuilder.reuseBitmap = thumbnailViewHolder.thumbnail;
            // This path always renders with rotation 0.
            plainRenderRequestBuilder.rotation = 0;
            PlainRenderRequestBuilder filteredBuilder = plainRenderRequestBuilder;
            Context context = this.context;
            // Collects the extra drawables all providers supply for this page.
            ArrayList arrayList = new ArrayList();
            if (this.document != null) {
                for (PdfDrawableProvider provider : (ArrayList<PdfDrawableProvider>) this.drawableProviders) {
                    List drawablesForPage = provider.getDrawablesForPage(context, this.document, i3);
                    if (drawablesForPage != null && !drawablesForPage.isEmpty()) {
                        arrayList.addAll(drawablesForPage);
                    }
                }
            }
            // Clearing first leaves only this page's provider drawables in the request.
            filteredBuilder.drawables.clear();
            filteredBuilder.drawables.addAll(arrayList);
            PlainRenderRequestBuilder finalBuilder = (PlainRenderRequestBuilder) filteredBuilder.self();
            return BitmapDecoder.render(finalBuilder.build());
        }
        // Editor mode gathers no provider drawables; the request carries the builder's configured
        // values plus the editor.
        RenderRequestBuilder renderRequestBuilder = new EditorRenderRequestBuilder(this.document, i3, nativeDocumentEditor);
        RenderRequestBuilder configuredBuilder = (EditorRenderRequestBuilder) renderRequestBuilder.applyConfiguration(this.renderConfig);
        configuredBuilder.reuseBitmap = thumbnailViewHolder.thumbnail;
        EditorRenderRequestBuilder editorBuilder = (EditorRenderRequestBuilder) configuredBuilder;
        return BitmapDecoder.render(new EditorRenderRequest(editorBuilder.document, editorBuilder.pageIndex, editorBuilder.sampleSize,
                editorBuilder.reuseBitmap, editorBuilder.rotation, editorBuilder.flags, editorBuilder.paperColor,
                editorBuilder.formHighlightColor, editorBuilder.formItemHighlightColor, editorBuilder.formRequiredFieldBorderColor,
                editorBuilder.signHereOverlayBackgroundColor, editorBuilder.invertColors, editorBuilder.toGrayscale, editorBuilder.excludedTypes,
                editorBuilder.drawables, editorBuilder.renderedDrawables, editorBuilder.redactionPreviewEnabled,
                editorBuilder.showSignHereOverlay, nativeDocumentEditor));
    }
}
