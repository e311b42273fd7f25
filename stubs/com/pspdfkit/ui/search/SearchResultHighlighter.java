// Stand-in for the PDF SDK's search highlighter (com.pspdfkit.ui.search.SearchResultHighlighter): the results marked
// on the pages and the one picked; nothing is drawn here (the renderer is not rebuilt).
package com.pspdfkit.ui.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.document.search.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchResultHighlighter {
    private final List<SearchResult> searchResults = new ArrayList<>();
    @Nullable private SearchResult selectedSearchResult;

    public void addSearchResults(@NonNull List<SearchResult> results) {
        searchResults.addAll(results);
    }

    public void setSelectedSearchResult(@Nullable SearchResult result) {
        selectedSearchResult = result;
    }

    public void clearSearchResults() {
        searchResults.clear();
        selectedSearchResult = null;
    }

    @NonNull
    public List<SearchResult> getSearchResults() {
        return Collections.unmodifiableList(searchResults);
    }

    @Nullable
    public SearchResult getSelectedSearchResult() {
        return selectedSearchResult;
    }
}
