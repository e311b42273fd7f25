/*
 * Disposable Completable observer that does nothing on completion and logs any error, with its
 * throwable, under the PSPDFKit tag; subclasses can override either callback.
 */
package app.rx.observers;

import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.observers.DisposableCompletableObserver;

public class LoggingCompletableObserver extends DisposableCompletableObserver {
   @Override
   public void onComplete() {
   }

   @Override
   public void onError(Throwable throwable) {
      PdfLog.e("PSPDFKit", throwable, "Exception in observer!", new Object[0]);
   }
}
