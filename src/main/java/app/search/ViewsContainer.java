package app.search;

import com.pspdfkit.ui.contentediting.ContentEditingStylingBar;

import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the viewer's views over the document (search, thumbnails, outline) and hides or shows them
 * together.
 */
public class ViewsContainer implements SearchViews {
    public final List<View> views;

    public ViewsContainer(View... views) {
        this.views = Arrays.asList(views);
    }

    /** The content-editing styling bar while content is edited; null otherwise. */
    public ContentEditingStylingBar stylingBar;

    /** Enables or disables every view, so that no input reaches them (while an inspector shows). */
    public void setViewsEnabled(boolean enabled) {
        for (View view : views) {
            view.setEnabled(enabled);
        }
    }

    public void setHidden(boolean hidden) {
        for (View view : views) {
            view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }
}
