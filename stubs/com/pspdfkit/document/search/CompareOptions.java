// Stand-in for the PDF SDK's public search options (com.pspdfkit.document.search.CompareOptions).
package com.pspdfkit.document.search;

public enum CompareOptions {
    CASE_INSENSITIVE,
    DIACRITIC_INSENSITIVE,
    SMART_SEARCH,
    REGULAR_EXPRESSION
}
