/*
 * Logs any Throwable it receives as a failed decode of a button icon bitmap.
 */
package app.javascript

import com.pspdfkit.utils.PdfLog

import io.reactivex.rxjava3.functions.Consumer

internal object BitmapErrorLogger : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    PdfLog.e("PSPDFKit.JavaScript", e, "Can't import button icon: Bitmap decoding failed.")
  }
}
