package app.annotation.layout

import android.os.Looper
import app.core.SdkSingletons
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.ReplaySubject
import java.util.concurrent.Executors

internal class LazyValue {
    private val disposables = CompositeDisposable()

    private companion object {
        /**
         * Subscriptions run on one dedicated thread shared by all instances.
         */
        val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    }

    /**
     * A replay size of 1 lets subscribers that arrive after completion still receive the value.
     */
    var subject: ReplaySubject<Any> = ReplaySubject.create(1)
        private set
    private var value: Any? = null

    /**
     * Null means unset, so the value can never be null once set.
     */
    val isInitialized: Boolean
        get() = value != null

    fun getValue(): Any {
        checkCondition("lazy object was null", isInitialized)
        return value!!
    }

    fun setValue(value: Any) {
        // The first value wins and later calls are ignored.
        if (isInitialized) {
            return
        }
        this.value = value
        if (!subject.hasComplete()) {
            subject.onNext(value)
            subject.onComplete()
        }
    }

    fun whenReady(callback: ResultCallback) {
        whenReadyOrForce(callback, false)
    }

    fun whenReadyOrForce(
        callback: ResultCallback,
        force: Boolean
    ) {
        val value = this.value
        // A forced call, or one made while observers are still waiting, always goes through the
        // subject. The callback then arrives asynchronously on the main thread even if the value
        // is ready.
        if (value != null && !force && !subject.hasObservers()) {
            // If we already have the value and no observers currently listening, we can give the
            // result directly when called on the main thread.
            SdkSingletons.getSessionState()
            // Off the main thread, this falls through to the subject so the callback still runs on
            // the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callback.apply(value)
                return
            }
        }
        // Otherwise wait for the value and deliver it on the main thread.
        val observer = CallbackObserver(callback)
        disposables.add(observer)
        subject
            .firstElement()
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { disposables.delete(observer) }
            .subscribeWith(observer)
    }
}
