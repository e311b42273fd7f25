// Stand-in for the PDF SDK's public content-editing controller
// (com.pspdfkit.ui.special_mode.controller.ContentEditingController): the content-editing mode, which hands
// out the fragment it edits in.
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.ui.PdfFragment;

public interface ContentEditingController {
    PdfFragment getFragment();
}
