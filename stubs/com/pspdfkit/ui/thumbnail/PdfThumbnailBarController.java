// Stand-in for the PDF SDK's thumbnail bar controller (com.pspdfkit.ui.thumbnail.PdfThumbnailBarController): the bar
// that reports a picked page; the bar itself is not rebuilt.
package com.pspdfkit.ui.thumbnail;

public interface PdfThumbnailBarController {
}
