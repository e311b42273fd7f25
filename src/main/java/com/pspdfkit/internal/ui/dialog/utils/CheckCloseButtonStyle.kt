package com.pspdfkit.internal.ui.dialog.utils

import com.pspdfkit.R

/**
 * Only the close icon is overridden here; everything else is left to BaseDialogStyle.
 */
internal class CheckCloseButtonStyle(parentStyle: DialogStyle) : BaseDialogStyle(parentStyle) {

    /**
     * By default a check icon for close icon.
     */
    override val closeButtonIcon: Int
        get() = R.drawable.pspdf__ic_check
}
