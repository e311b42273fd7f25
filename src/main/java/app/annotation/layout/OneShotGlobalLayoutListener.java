/*
 * Wraps a global-layout listener so it runs on the next layout pass only. The wrapper unregisters
 * itself before calling the wrapped listener, so it is removed even if that listener throws.
 */
package app.annotation.layout;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final ViewTreeObserver.OnGlobalLayoutListener listener;

    public OneShotGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        this.view = view;
        this.listener = onGlobalLayoutListener;
    }

    @Override
    public final void onGlobalLayout() {
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.listener.onGlobalLayout();
    }
}
