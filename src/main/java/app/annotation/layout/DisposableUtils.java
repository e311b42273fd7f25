/*
 * Null-tolerant helper that disposes an RxJava Disposable only when one is given and it is not
 * already disposed.
 */
package app.annotation.layout;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.disposables.Disposable;

public abstract class DisposableUtils {
    public static void dispose(@Nullable final Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
