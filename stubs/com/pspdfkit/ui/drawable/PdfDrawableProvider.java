// Stand-in for the PDF SDK's public drawable provider (com.pspdfkit.ui.drawable.PdfDrawableProvider): a page
// object provider of drawables.
package com.pspdfkit.ui.drawable;

import android.content.Context;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.ui.PageObjectProvider;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class PdfDrawableProvider extends PageObjectProvider {
    /** Marks a provider that serves every page. */
    public static final Set<Integer> NO_FILTERED_PAGES = Collections.unmodifiableSet(new java.util.HashSet<>());

    /** The drawables this provider draws on a page; a provider draws none unless it overrides this. */
    public List<? extends PdfDrawable> getDrawablesForPage(Context context, PdfDocument document, int pageIndex) {
        return Collections.emptyList();
    }

    /** The page's drawables one by one, read when subscribed. */
    public Observable<PdfDrawable> getDrawablesForPageAsync(Context context, PdfDocument document, int pageIndex) {
        return Observable.defer(() -> {
            List<? extends PdfDrawable> drawables = getDrawablesForPage(context, document, pageIndex);
            return Observable.fromIterable(drawables == null ? Collections.<PdfDrawable>emptyList() : drawables);
        });
    }

    /** Told when the provider's drawables change, on all pages or on one. */
    public interface DrawableProviderObserver {
        void onDrawablesChanged(PdfDrawableProvider provider);

        void onDrawablesChanged(PdfDrawableProvider provider, int pageIndex);
    }

    private final List<DrawableProviderObserver> observers = new CopyOnWriteArrayList<>();

    public void registerDrawableProviderObserver(DrawableProviderObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public void unregisterDrawableProviderObserver(DrawableProviderObserver observer) {
        observers.remove(observer);
    }

    /** Tells every observer that the drawables of all pages changed. */
    public void notifyDrawablesChanged() {
        for (DrawableProviderObserver observer : observers) observer.onDrawablesChanged(this);
    }

    /** Tells every observer that the drawables of one page changed. */
    public void notifyDrawablesChanged(int pageIndex) {
        for (DrawableProviderObserver observer : observers) observer.onDrawablesChanged(this, pageIndex);
    }
}
