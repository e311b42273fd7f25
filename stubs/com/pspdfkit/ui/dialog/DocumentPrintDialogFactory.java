// Stand-in for the PDF SDK's print dialog factory (com.pspdfkit.ui.dialog.DocumentPrintDialogFactory); the dialog is
// not rebuilt, so it makes none.
package com.pspdfkit.ui.dialog;

public class DocumentPrintDialogFactory {
}
