// Stand-in for the PDF SDK's public document data source (com.pspdfkit.document.providers.DataProvider).
package com.pspdfkit.document.providers;

public interface DataProvider {
    /** Identifies the data, for caching. */
    String getUid();
}
