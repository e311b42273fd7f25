// Stand-in for the PDF SDK's popup toolbar (com.pspdfkit.ui.PopupToolbar): a small toolbar shown over a point of a
// page. The popup window itself is the viewer's (not rebuilt); this keeps its items, where it shows and whether it
// shows, and hands a clicked item to its listener.
package com.pspdfkit.ui;

import com.pspdfkit.ui.toolbar.popup.PopupToolbarMenuItem;

import java.util.ArrayList;
import java.util.List;

public class PopupToolbar {
    public interface OnPopupToolbarItemClickedListener {
        boolean onItemClicked(PopupToolbarMenuItem menuItem);
    }

    protected final PdfFragment fragment;
    private List<PopupToolbarMenuItem> menuItems = new ArrayList<>();
    private OnPopupToolbarItemClickedListener listener;
    private boolean showing;
    private int pageIndex = -1;
    private float pdfX;
    private float pdfY;

    public PopupToolbar(PdfFragment fragment) {
        this.fragment = fragment;
    }

    public void setMenuItems(List<PopupToolbarMenuItem> menuItems) {
        this.menuItems = new ArrayList<>(menuItems);
    }

    public List<PopupToolbarMenuItem> getMenuItems() {
        return menuItems;
    }

    public void setOnPopupToolbarItemClickedListener(OnPopupToolbarItemClickedListener listener) {
        this.listener = listener;
    }

    /** Shows the toolbar over the page point (PDF coordinates). */
    public void show(int pageIndex, float pdfX, float pdfY) {
        this.pageIndex = pageIndex;
        this.pdfX = pdfX;
        this.pdfY = pdfY;
        showing = true;
    }

    /** Shows it again where it last showed. */
    public void showAgain() {
        if (pageIndex >= 0) {
            showing = true;
        }
    }

    public void dismiss() {
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /** The user clicked an item of the shown toolbar. */
    public boolean onItemClicked(PopupToolbarMenuItem menuItem) {
        return showing && listener != null && listener.onItemClicked(menuItem);
    }
}
