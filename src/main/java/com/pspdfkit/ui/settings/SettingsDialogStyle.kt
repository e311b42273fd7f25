/*
 * Styles the settings dialog like the shared dialog helper, except the back button shows the close
 * icon.
 */
package com.pspdfkit.ui.settings

import android.content.Context
import com.pspdfkit.internal.ui.dialog.utils.DialogStyleHelper

internal class SettingsDialogStyle(context: Context) : DialogStyleHelper(context) {
    override fun getBackButtonIcon(): Int {
        return closeButtonIcon
    }
}
