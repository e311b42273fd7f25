// Stand-in for the PDF SDK's text selection popup toolbar (com.pspdfkit.ui.toolbar.popup.PdfTextSelectionPopupToolbar):
// bound to the text selection mode, it shows over the selected text (the start of its first rect).
package com.pspdfkit.ui.toolbar.popup;

import android.graphics.RectF;

import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.PopupToolbar;

import app.annotation.editing.TextSelectionSpecialModeHandler;

public class PdfTextSelectionPopupToolbar extends PopupToolbar {
    private TextSelectionSpecialModeHandler controller;

    public PdfTextSelectionPopupToolbar(PdfFragment fragment) {
        super(fragment);
    }

    public void bindController(TextSelectionSpecialModeHandler controller) {
        this.controller = controller;
    }

    public TextSelectionSpecialModeHandler getController() {
        return controller;
    }

    /** Shows over the selected text; nothing shows without a selection. */
    public void showForSelectedText() {
        TextSelection selection = controller != null ? controller.textSelection : null;
        if (selection == null || selection.textBlocks.isEmpty()) {
            return;
        }
        RectF first = selection.textBlocks.get(0);
        show(selection.pageIndex, first.left, Math.max(first.top, first.bottom));
    }
}
