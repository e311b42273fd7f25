/*
 * The same one-shot pattern for pre-draw: the wrapper removes itself, then returns the wrapped
 * listener's answer, so returning false cancels only this one drawing pass.
 */
package app.annotation.layout;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final ViewTreeObserver.OnPreDrawListener listener;

    public OneShotPreDrawListener(View view, ViewTreeObserver.OnPreDrawListener onPreDrawListener) {
        this.view = view;
        this.listener = onPreDrawListener;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        return this.listener.onPreDraw();
    }
}
