package app.annotation.layout

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.widget.Toast
import app.core.SdkSingletons

/** Puts text and files on the system clipboard. */
object ClipShareUtils {
    /** Puts [clip] on the clipboard of the SDK's application context; does nothing before initialisation. */
    @JvmStatic
    fun shareClip(clip: ClipData, context: Context?, toastRes: Int, gravity: Int, yOffset: Int) {
        val target = context ?: SdkSingletons.getAppContext() ?: return
        (target.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(clip)
        if (toastRes != 0) {
            Toast.makeText(target, toastRes, Toast.LENGTH_SHORT).apply { if (gravity != 0) setGravity(gravity, 0, yOffset) }.show()
        }
    }

    /** Copies [text] under [label] and confirms it with the [toastRes] message, raised by [yOffsetDp] dp. */
    @JvmStatic
    fun copyToClipboard(label: String?, text: String?, context: Context, toastRes: Int, yOffsetDp: Int) {
        shareClip(ClipData.newPlainText(label, text), context, toastRes, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, ViewUtils.dpToPx(context, yOffsetDp))
    }
}
