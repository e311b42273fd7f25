// Stand-in for the PDF SDK's default dialog style (com.pspdfkit.internal.ui.dialog.utils.DialogStyleHelper): the
// close and back icons of the SDK's dialogs.
package com.pspdfkit.internal.ui.dialog.utils

import android.content.Context
import com.pspdfkit.R

open class DialogStyleHelper(val context: Context) : DialogStyle {
    override val closeButtonIcon: Int
        get() = R.drawable.pspdf__ic_close

    open fun getBackButtonIcon(): Int = R.drawable.pspdf__ic_arrow_back
}
