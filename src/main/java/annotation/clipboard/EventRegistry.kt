package annotation.clipboard

/** The SDK's event registry; `SdkSingletons.reset()` detaches it from its [target]. */
class EventRegistry {
    @JvmField
    var target: Any? = null

    @JvmField
    var registered = false
}
