// Stand-in for the PDF SDK's dialog style (com.pspdfkit.internal.ui.dialog.utils.DialogStyle): the icon of a dialog's
// close button.
package com.pspdfkit.internal.ui.dialog.utils

interface DialogStyle {
    val closeButtonIcon: Int
}
