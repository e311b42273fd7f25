// Stand-in for the PDF SDK's Instant viewer fragment (com.pspdfkit.instant.ui.InstantPdfFragment): the
// document fragment of a document synced with an Instant server.
package com.pspdfkit.instant.ui;

import com.pspdfkit.ui.PdfFragment;

public class InstantPdfFragment extends PdfFragment {
}
