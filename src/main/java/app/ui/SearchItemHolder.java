/*
 * Caches a row's page and snippet text views and applies the style's text colors once at creation;
 * either view may be missing from the layout, and a missing one is skipped.
 */
package app.ui;

import android.widget.TextView;

import androidx.annotation.Nullable;

public final class SearchItemHolder {

    @Nullable
    public final TextView pageView;
    @Nullable
    public final TextView snippetView;

    public SearchItemHolder(@Nullable final TextView pageView, @Nullable final TextView snippetView, final SearchStyle style) {
        this.snippetView = snippetView;
        this.pageView = pageView;
        if (snippetView != null) {
            snippetView.setTextColor(style.snippetTextColor);
        }
        if (pageView != null) {
            pageView.setTextColor(style.pageTextColor);
        }
    }
}
