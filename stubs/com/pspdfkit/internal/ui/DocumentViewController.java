// Stand-in for the PDF SDK's viewer controller (com.pspdfkit.internal.ui.DocumentViewController): what the viewer's
// listeners reach of it: the document fragment, the views over the document, the toolbar layout, the chrome
// coordinator and the content-editing mode (with the block edited and its controller). The host sets them.
package com.pspdfkit.internal.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.special_mode.controller.ContentEditingController;

import app.search.SearchViews;

public class DocumentViewController {
    @NonNull public final PdfFragment fragment;
    @NonNull public final SearchViews views;
    @NonNull public final ViewGroup toolbarCoordinatorLayout;
    @Nullable public UserInterfaceCoordinator userInterfaceCoordinator;
    public boolean isInLorlaTiaMode;
    @Nullable public String currentlyEditedBlockID;
    @Nullable public ContentEditingController currentLorlaTiaController;

    public DocumentViewController(@NonNull PdfFragment fragment, @NonNull SearchViews views, @NonNull ViewGroup toolbarCoordinatorLayout) {
        this.fragment = fragment;
        this.views = views;
        this.toolbarCoordinatorLayout = toolbarCoordinatorLayout;
    }

    /** Leaves content editing: no block is edited any more. */
    public void exitLorlaTiaMode() {
        isInLorlaTiaMode = false;
        currentlyEditedBlockID = null;
        currentLorlaTiaController = null;
    }
}
