/*
 * Hides the host's user interface when the user starts dragging the document, and ignores scroll
 * position updates.
 */
package com.pspdfkit.internal.ui;

import androidx.annotation.NonNull;

import com.pspdfkit.listeners.scrolling.DocumentScrollListener;
import com.pspdfkit.listeners.scrolling.ScrollState;
import com.pspdfkit.ui.PdfFragment;

public final class ScrollUiHideListener implements DocumentScrollListener {

    public final DocumentViewController host;

    public ScrollUiHideListener(DocumentViewController host) {
        this.host = host;
    }

    @Override
    public void onDocumentScrolled(
        @NonNull final PdfFragment fragment,
        final int scrollX,
        final int scrollY,
        final int maxScrollX,
        final int maxScrollY,
        final int extentX,
        final int extentY
    ) {}

    @Override
    public void onScrollStateChanged(
        @NonNull final PdfFragment fragment,
        @NonNull final ScrollState state
    ) {
        // Only DRAGGED triggers hiding; any other scroll state change leaves the interface as it
        // is.
        if (state == ScrollState.DRAGGED) {
            UserInterfaceCoordinator coordinator = host.userInterfaceCoordinator;
            // The host may have no coordinator yet, in which case the drag does nothing.
            if (coordinator != null) {
                coordinator.hideUserInterface();
            }
        }
    }
}
