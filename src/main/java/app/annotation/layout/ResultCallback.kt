package app.annotation.layout

/** Receives the value a [CallbackObserver] gets. */
fun interface ResultCallback {
    fun apply(value: Any)
}
