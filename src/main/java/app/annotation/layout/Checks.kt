package app.annotation.layout

/** Throws [IllegalArgumentException] naming the argument when [value] is null. */
fun checkNotNullArgument(value: Any?, name: String) {
    requireNotNull(value) { "$name may not be null." }
}
