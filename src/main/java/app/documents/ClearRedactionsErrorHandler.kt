/*
 * Logs a failure to clear redactions at error level under the redaction tag, without rethrowing
 * it.
 */
package app.documents

import com.pspdfkit.utils.PdfLog
import io.reactivex.rxjava3.functions.Consumer

object ClearRedactionsErrorHandler : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        PdfLog.e("PSPDFKit.Redaction", throwable, "Redactions couldn't be cleared.")
    }
}
