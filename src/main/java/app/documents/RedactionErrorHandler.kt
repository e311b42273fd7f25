/*
 * Logs a failed redaction at error level under the redaction tag, without rethrowing.
 */
package app.documents

import com.pspdfkit.utils.PdfLog
import io.reactivex.rxjava3.functions.Consumer

object RedactionErrorHandler : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        PdfLog.e("PSPDFKit.Redaction", throwable, "Document couldn't be redacted.")
    }
}
