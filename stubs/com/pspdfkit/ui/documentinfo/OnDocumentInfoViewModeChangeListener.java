// Stand-in for the PDF SDK's public document info mode listener
// (com.pspdfkit.ui.documentinfo.OnDocumentInfoViewModeChangeListener): told when the info view enters or leaves edit mode.
package com.pspdfkit.ui.documentinfo;

public interface OnDocumentInfoViewModeChangeListener {
    void onDocumentInfoViewModeChanged(boolean editing);
}
