/*
 * Logs a failed redaction as a warning, then calls awaitRedactionResult on the given fragment, so
 * the throwable is consumed here.
 */
package app.documents

import com.pspdfkit.utils.PdfLog
import io.reactivex.rxjava3.functions.Consumer

class RedactionFailureRecovery(
    private val redactionProcessorFragment: RedactionFragment,
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        PdfLog.w("PSPDFKit.Redaction", throwable, "Document couldn't be redacted.")
        redactionProcessorFragment.run {
            awaitRedactionResult()
        }
    }
}
