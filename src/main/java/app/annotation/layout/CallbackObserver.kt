/*
 * Adapts an RxJava Maybe to a ResultCallback: a success value goes to the callback, errors are
 * only logged, and completion without a value does nothing.
 */
package app.annotation.layout

import com.pspdfkit.utils.PdfLog
import io.reactivex.rxjava3.observers.DisposableMaybeObserver

class CallbackObserver(private val callback: ResultCallback) : DisposableMaybeObserver<Any>() {

    override fun onError(throwable: Throwable) {
        PdfLog.e("PSPDFKit", throwable, throwable.message)
    }

    override fun onComplete() { /* Ignored. */ }

    override fun onSuccess(target: Any) {
        callback.apply(target)
    }
}
