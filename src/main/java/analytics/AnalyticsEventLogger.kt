package analytics

import android.os.Bundle
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/** Analytics clients and the subscription each holds to the SDK's events; `SdkSingletons.reset()` disposes them. */
class AnalyticsEventLogger {
    val subscriptions: MutableMap<Any, Disposable> = LinkedHashMap()

    /** The SDK's analytics events (name and parameters) that the clients subscribe to. */
    val events: PublishSubject<Pair<String, Bundle>> = PublishSubject.create()

    fun logEvent(name: String, params: Bundle) = events.onNext(name to params)
}
