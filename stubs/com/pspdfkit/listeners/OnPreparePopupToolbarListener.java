// Stand-in for the PDF SDK's popup toolbar listener (com.pspdfkit.listeners.OnPreparePopupToolbarListener): lets the
// host change a popup toolbar's items before it shows.
package com.pspdfkit.listeners;

import com.pspdfkit.ui.toolbar.popup.PdfTextSelectionPopupToolbar;

public interface OnPreparePopupToolbarListener {
    void onPrepareTextSelectionPopupToolbar(PdfTextSelectionPopupToolbar toolbar);
}
