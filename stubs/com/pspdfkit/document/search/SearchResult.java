// Stand-in for the PDF SDK's search result (com.pspdfkit.document.search.SearchResult): a match on
// a page with the text around it.
package com.pspdfkit.document.search;

import com.pspdfkit.datastructures.Range;
import com.pspdfkit.document.PdfDocument;

public class SearchResult {
    public final PdfDocument document;
    public final int pageIndex;
    public final TextSnippet snippet;
    /** Where the match lies on its page; null when not known. */
    public final com.pspdfkit.datastructures.TextBlock textBlock;

    public SearchResult(PdfDocument document, int pageIndex, TextSnippet snippet) {
        this(document, pageIndex, snippet, null);
    }

    public SearchResult(PdfDocument document, int pageIndex, TextSnippet snippet, com.pspdfkit.datastructures.TextBlock textBlock) {
        this.document = document;
        this.pageIndex = pageIndex;
        this.snippet = snippet;
        this.textBlock = textBlock;
    }

    /** The text around a match, and where the match lies in it. */
    public static class TextSnippet {
        public final String text;
        public final Range rangeInSnippet;

        public TextSnippet(String text, Range rangeInSnippet) {
            this.text = text;
            this.rangeInSnippet = rangeInSnippet;
        }
    }
}
