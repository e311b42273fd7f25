// Stand-in for the PDF SDK's sharing dialog factory (com.pspdfkit.ui.dialog.DocumentSharingDialogFactory); the dialog
// is not rebuilt, so it makes none.
package com.pspdfkit.ui.dialog;

public class DocumentSharingDialogFactory {
}
