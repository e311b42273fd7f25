/*
 * Stateless singleton error consumer that logs any throwable raised while processing a tab order
 * change, under the forms log tag.
 */
package app.forms

import com.pspdfkit.utils.PdfLog
import io.reactivex.rxjava3.functions.Consumer

object TabOrderErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        PdfLog.e("PSPDFKit.Forms", throwable, "Error while processing a tab order that has changed.")
    }
}
