/*
 * Disposable Single observer that discards the success value and logs any error, with its
 * throwable, under the PSPDFKit tag; subclasses can override either callback.
 */
package app.rx.observers;

import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

public class LoggingSingleObserver extends DisposableSingleObserver {
   @Override
   public void onError(Throwable throwable) {
      PdfLog.e("PSPDFKit", throwable, "Exception in observer!", new Object[0]);
   }

   @Override
   public void onSuccess(Object value) {
   }
}
