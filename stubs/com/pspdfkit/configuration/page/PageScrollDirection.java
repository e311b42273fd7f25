// Stand-in for the PDF SDK's page scroll direction (com.pspdfkit.configuration.page.PageScrollDirection).
package com.pspdfkit.configuration.page;

public enum PageScrollDirection {
    HORIZONTAL,
    VERTICAL
}
