/*
 * Forwards search events to a SearchResultHighlighter: new results are added, the selection is
 * mirrored, and clearing removes them all. Selecting a non-null result also scrolls the host's
 * fragment to that result's page, onto an enlarged box around its text.
 */
package com.pspdfkit.internal.ui;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.document.search.SearchResult;
import app.annotation.layout.PageRectUtils;
import com.pspdfkit.ui.search.SearchResultHighlighter;
import com.pspdfkit.ui.search.SimpleSearchResultListener;

import java.util.List;

public final class SearchResultHighlightListener extends SimpleSearchResultListener {

    public final DocumentViewController host;
    public final SearchResultHighlighter highlighter;

    public SearchResultHighlightListener(DocumentViewController host, SearchResultHighlighter highlighter) {
        this.host = host;
        this.highlighter = highlighter;
    }

    @Override
    public void onMoreSearchResults(@NonNull List<SearchResult> searchResults) {
        highlighter.addSearchResults(searchResults);
    }

    @Override
    public void onSearchResultSelected(@Nullable SearchResult searchResult) {
        highlighter.setSelectedSearchResult(searchResult);
        if (searchResult != null) {
            // Expand page rectangle a bit so that the result is easier to see.
            final RectF destination = PageRectUtils.unionRect(searchResult.textBlock.pageRects);
            final float offsetX = -destination.width() * .10f;
            final float offsetY = -destination.height() * .10f;
            // Negative insets grow the box. For example, a 100 by 40 box gets offsets -10 and -4
            // and becomes 120 by 48, with 10 percent added on each side.
            destination.inset(offsetX, offsetY);
            host.fragment.scrollTo(destination, searchResult.pageIndex, 200, false);
        }
    }

    @Override
    public void onSearchCleared() {
        highlighter.clearSearchResults();
    }

}
