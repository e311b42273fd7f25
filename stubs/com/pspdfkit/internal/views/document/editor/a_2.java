// Stand-in for the PDF SDK's page editor listener of the thumbnail grid
// (com.pspdfkit.internal.views.document.editor.a_2): told of page clicks, selection changes and drags.
package com.pspdfkit.internal.views.document.editor;

public interface a_2 {
    void onPageClick(int position);

    void onPageLongClick(int position);

    void onPageSelectionStateChanged();

    void onStartDraggingPages();

    void onStopDraggingPages();
}
