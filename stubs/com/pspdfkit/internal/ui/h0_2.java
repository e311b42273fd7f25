// Stand-in for the PDF SDK's internal UI (com.pspdfkit.internal.ui.h0_2): the viewer's print entry points, which the
// viewer hands to the JavaScript bridge. A renderer and print pipeline are not rebuilt.
package com.pspdfkit.internal.ui;

import com.pspdfkit.document.printing.PrintOptions;

public interface h0_2 {
    void showPrintDialog();

    void performPrint(PrintOptions options);
}
