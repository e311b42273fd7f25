package app.search;

import android.view.View;

import com.pspdfkit.listeners.OnVisibilityChangedListener;

/**
 * Mirrors view visibility into the container's hidden flag: hiding sets it true, showing sets it
 * false. The view argument is ignored.
 */
public final class VisibilityListener implements OnVisibilityChangedListener {
    public final ViewsContainer target;

    public VisibilityListener(ViewsContainer viewsContainer) {
        this.target = viewsContainer;
    }

    @Override
    public final void onHide(View view) {
        this.target.setHidden(true);
    }

    @Override
    public final void onShow(View view) {
        this.target.setHidden(false);
    }
}
