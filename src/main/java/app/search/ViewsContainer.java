package app.search;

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

    public void setHidden(boolean hidden) {
        for (View view : views) {
            view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }
}
