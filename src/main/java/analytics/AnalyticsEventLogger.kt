package analytics

import io.reactivex.rxjava3.disposables.Disposable

/** Analytics clients and the subscription each holds to the SDK's events; `SdkSingletons.reset()` disposes them. */
class AnalyticsEventLogger {
    val subscriptions: MutableMap<Any, Disposable> = LinkedHashMap()
}
