// Stand-in for the PDF SDK's dialog style base (com.pspdfkit.internal.ui.dialog.utils.BaseDialogStyle): a style that
// takes everything from its parent unless a subclass overrides it.
package com.pspdfkit.internal.ui.dialog.utils

open class BaseDialogStyle(private val parentStyle: DialogStyle) : DialogStyle {
    override val closeButtonIcon: Int
        get() = parentStyle.closeButtonIcon
}
