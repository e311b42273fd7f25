// Stand-in for the PDF SDK's page fit mode (com.pspdfkit.configuration.page.PageFitMode).
package com.pspdfkit.configuration.page;

public enum PageFitMode {
    FIT_TO_SCREEN,
    FIT_TO_WIDTH
}
