// Stand-in for the PDF SDK's document-view touch handler (com.pspdfkit.internal.views.document.h_2): the host's
// handler of page clicks and annotation taps and long presses. The single-letter names are the SDK's own.
package com.pspdfkit.internal.views.document;

import app.annotations.touch.AnnotationTapHandler;
import app.annotations.touch.ClickHandler;

public interface h_2 extends AnnotationTapHandler, ClickHandler {
}
