// Stand-in for the PDF SDK's public special-mode controller base
// (com.pspdfkit.ui.special_mode.controller.base.FragmentSpecialModeController): the fragment the mode runs in.
package com.pspdfkit.ui.special_mode.controller.base;

import com.pspdfkit.ui.PdfFragment;

public interface FragmentSpecialModeController {
    PdfFragment getFragment();
}
