package app.documents

import com.pspdfkit.utils.PdfLog
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs a failed redaction and waits for the UI before finishing the fragment.
 */
class RedactionErrorConsumer(val fragment: RedactionFragment) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        PdfLog.w("PSPDFKit.Redaction", error, "Document couldn't be redacted.")
        // Finishing is deferred until the UI is visible again, through awaitRedactionResult.
        fragment.awaitRedactionResult()
    }
}
