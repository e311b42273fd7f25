// Stand-in for the PDF SDK's public enum com.pspdfkit.configuration.page.PageScrollMode (absent).
package com.pspdfkit.configuration.page;

public enum PageScrollMode {
    PER_PAGE,
    CONTINUOUS
}
