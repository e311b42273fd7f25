/*
 * Logs an RxJava error for one form element under the forms log tag, passing its element id and
 * page index as the message arguments.
 */
package app.forms

import com.pspdfkit.utils.PdfLog
import io.reactivex.rxjava3.functions.Consumer

class ElementErrorLogger(
    private val elementId: Int,
    private val pageIndex: Int,
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val message = "Error while processing the form element with id %s on page %d."
        PdfLog.e("PSPDFKit.Forms", throwable, message, elementId, pageIndex)
    }
}
