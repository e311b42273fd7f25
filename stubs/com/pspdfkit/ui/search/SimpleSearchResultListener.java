// Stand-in for the PDF SDK's empty search results listener (com.pspdfkit.ui.search.SimpleSearchResultListener): told
// about results found, the one picked and the search cleared.
package com.pspdfkit.ui.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.document.search.SearchResult;

import java.util.List;

public abstract class SimpleSearchResultListener {
    public void onMoreSearchResults(@NonNull List<SearchResult> searchResults) {
    }

    public void onSearchResultSelected(@Nullable SearchResult searchResult) {
    }

    public void onSearchCleared() {
    }
}
