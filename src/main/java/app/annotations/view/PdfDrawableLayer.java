/*
 * Draws the drawables that a list of PdfDrawableProvider objects supply for one page onto that
 * page's view. setDrawableProviders first drops the current providers, unregistering them and
 * clearing their drawables. It then loads each new provider's list for the page on an io thread,
 * registering this layer as the provider's observer, and stores each result per provider on the
 * main thread. When a provider reports a change, onDrawablesChanged reloads only that provider's
 * list asynchronously and hands it to DrawableSuccessObserver. Every load is skipped while the
 * inherited state is null, which recycle sets.
 */
package app.annotations.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.Pair;

import com.pspdfkit.ui.drawable.PdfDrawable;
import com.pspdfkit.ui.drawable.PdfDrawableProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.annotation.layout.DisposableUtils;
import app.annotations.touch.BasePageRenderer;
import app.annotations.touch.PageRenderState;
import app.annotations.touch.PageView;
import app.core.SdkSingletons;

public final class PdfDrawableLayer extends BasePageRenderer implements PdfDrawableProvider.DrawableProviderObserver {

    /**
     * Passed to the page view's applyTransform in the constructor, then given to each drawable as
     * its PDF-to-view transformation.
     */
    public final Matrix pdfToViewMatrix = new Matrix();

    /**
     * Finished drawable lists keyed by provider. The keys are the providers unregistered on the
     * next reset. Results are put here only on the main thread.
     */
    public final HashMap<PdfDrawableProvider, List<PdfDrawable>> drawables = new HashMap<>();

    /**
     * Chain of pending provider loads. It is disposed before each new load and on recycle.
     */
    public Disposable drawablesDisposable;

    public PdfDrawableLayer(PageView pageView) {
        super(pageView);
        pageView.applyTransform(this.pdfToViewMatrix);
    }

    /**
     * Replaces the provider set and does nothing while state is null. The old providers are
     * unregistered, their drawables are removed and the view is redrawn before the new loads
     * start.
     */
    public final void setDrawableProviders(List<PdfDrawableProvider> list) {
        PageRenderState state = this.state;
        if (state != null) {
            SdkSingletons.getSessionState().assertOnMainThread("Page drawables touched from non-main thread.");
            SdkSingletons.getSessionState().assertOnMainThread("Page drawables touched from non-main thread.");
            DisposableUtils.dispose(this.drawablesDisposable);
            this.drawablesDisposable = null;
            // Only providers whose load finished are keys here. Providers still loading are
            // unregistered by the doOnDispose action of the chain disposed above.
            for (PdfDrawableProvider provider : this.drawables.keySet()) {
                provider.unregisterDrawableProviderObserver(this);
            }
            this.drawables.clear();
            this.view.invalidate();
            DisposableUtils.dispose(this.drawablesDisposable);
            this.drawablesDisposable = null;
            ArrayList<Observable<Pair<PdfDrawableProvider, List>>> observables = new ArrayList<>();
            for (PdfDrawableProvider provider : list) {
                // Each callable runs on the io scheduler. Because loadDrawables turns a null
                // result into an empty list, a provider with no drawables still gets a map entry.
                observables.add(Observable.fromCallable(() -> loadDrawables(provider, state)).map(drawableList -> new Pair<>(provider, drawableList)));
            }
            // concat loads the providers one at a time in list order. Results are applied on the
            // main thread, where the map and drawable callbacks are touched.
            // If the loads are disposed before every result arrives, all providers of this list are
            // unregistered, since some may have been registered without reaching the map.
            this.drawablesDisposable = Observable.concat(observables).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnDispose(() -> {
                for (PdfDrawableProvider provider : list) {
                    provider.unregisterDrawableProviderObserver(this);
                }
            }).subscribe(pair -> {
                // Each drawable gets the matrix and has the view set as its callback before the
                // list is published, so it can invalidate the view on its own.
                for (PdfDrawable drawable : (List<PdfDrawable>) pair.second) {
                    drawable.updatePdfToViewTransformation(this.pdfToViewMatrix);
                    drawable.setCallback(this.view);
                }
                // put replaces any list already stored for this provider.
                this.drawables.put(pair.first, pair.second);
            });
        }
    }

    @Override
    public final void recycle() {
        // Clearing state first turns later setDrawableProviders and onDrawablesChanged calls into
        // no-ops.
        this.state = null;
        SdkSingletons.getSessionState().assertOnMainThread("Page drawables touched from non-main thread.");
        DisposableUtils.dispose(this.drawablesDisposable);
        this.drawablesDisposable = null;
        for (PdfDrawableProvider provider : this.drawables.keySet()) {
            provider.unregisterDrawableProviderObserver(this);
        }
        this.drawables.clear();
        this.view.invalidate();
    }

    @Override
    public final void onDrawablesChanged(PdfDrawableProvider pdfDrawableProvider) {
        if (this.state != null) {
            Context context = this.view.getContext();
            PageRenderState state = this.state;
            pdfDrawableProvider.getDrawablesForPageAsync(context, state.document, state.pageIndex).doOnNext(drawable -> {
                drawable.setCallback(this.view);
                drawable.updatePdfToViewTransformation(this.pdfToViewMatrix);
            }).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(new DrawableSuccessObserver(this, pdfDrawableProvider));
        }
    }

    @Override
    public final void onDrawablesChanged(PdfDrawableProvider pdfDrawableProvider, int pageIndex) {
        PageRenderState state = this.state;
        if (state != null && pageIndex != state.pageIndex) {
            return;
        }
        onDrawablesChanged(pdfDrawableProvider);
    }

    /**
     * Runs on an io thread. The layer registers before fetching, so a change reported during or
     * after the fetch still reaches it. Returns the provider's blocking result, or an empty list
     * when that result is null.
     */
    public final List loadDrawables(PdfDrawableProvider pdfDrawableProvider, PageRenderState renderState) {
        pdfDrawableProvider.registerDrawableProviderObserver(this);
        List drawablesForPage = pdfDrawableProvider.getDrawablesForPage(this.view.getContext(), renderState.document, renderState.pageIndex);
        return drawablesForPage == null ? Collections.emptyList() : drawablesForPage;
    }
}
