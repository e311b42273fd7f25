/*
 * Receives the drawables loaded for one provider, stores them in the owning layer's map under that
 * provider, replacing any earlier list, and invalidates the layer's view so they are drawn.
 */
package app.annotations.view;

import com.pspdfkit.ui.drawable.PdfDrawableProvider;

import java.util.List;

import app.rx.observers.LoggingSingleObserver;

public final class DrawableSuccessObserver extends LoggingSingleObserver {

    public final PdfDrawableLayer owner;
    public final PdfDrawableProvider provider;

    public DrawableSuccessObserver(PdfDrawableLayer layer, PdfDrawableProvider provider) {
        super();
        this.owner = layer;
        this.provider = provider;
    }

    @Override
    public void onSuccess(Object t) {
        List drawables = (List) t;
        this.owner.drawables.put(this.provider, drawables);
        this.owner.view.invalidate();
    }
}
