// Stand-in for an obfuscated PDF SDK UI state (com.pspdfkit.internal.ui.y_2, absent): l is true while insets are tracked.
// As the viewer activity's user interface coordinator (which the redaction controller is made for) it also holds, as
// the host sets them, the viewer's activity, its document, the viewer fragment that shows it and the recorder of
// annotation edits (undo).
package com.pspdfkit.internal.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.pspdfkit.ui.PdfUiFragment;

import app.annotation.actions.AnnotationChangeListener;
import document.PdfDocument2;

public class y_2 {
    public boolean l;
    public AppCompatActivity activity;
    public PdfDocument2 document;
    public PdfUiFragment pdfFragmentProvider;
    public AnnotationChangeListener changeListener;
}
