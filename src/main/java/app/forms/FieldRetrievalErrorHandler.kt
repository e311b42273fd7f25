/*
 * Error-resume function for field lookups that logs the failure with the field name and page
 * index, then returns an empty Maybe, so a stream resuming with it completes without a value
 * instead of failing.
 */
package app.forms

import com.pspdfkit.utils.PdfLog
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

class FieldRetrievalErrorHandler(
    private val name: String,
    private val pageIndex: Int,
) : Function<Throwable, Maybe<Any>> {
    override fun apply(throwable: Throwable): Maybe<Any> {
        val message = "Error while retrieving the field %s on page %d."
        PdfLog.e("PSPDFKit.Forms", throwable, message, name, pageIndex)
        return Maybe.empty()
    }
}
