// Stand-in for the PDF SDK's set of viewer views (com.pspdfkit.ui.PSPDFKitViews): the kinds of views the viewer shows
// over the document.
package com.pspdfkit.ui;

public interface PSPDFKitViews {
    enum Type {
        VIEW_THUMBNAIL_GRID, VIEW_OUTLINE, VIEW_READER, VIEW_SEARCH
    }
}
