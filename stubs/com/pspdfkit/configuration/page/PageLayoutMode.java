// Stand-in for the PDF SDK's public enum com.pspdfkit.configuration.page.PageLayoutMode (absent).
package com.pspdfkit.configuration.page;

public enum PageLayoutMode {
    SINGLE,
    DOUBLE,
    AUTO
}
