/*
 * Abstract, disposable Maybe observer that adds nothing to DisposableMaybeObserver; subclasses
 * supply the callbacks.
 */
package app.rx.observers;

import io.reactivex.rxjava3.observers.DisposableMaybeObserver;

public abstract class BaseMaybeObserver<T> extends DisposableMaybeObserver<T> {
}
