package app.annotation.layout

/** Throws [IllegalArgumentException] naming the argument when [value] is null. */
fun checkNotNullArgument(value: Any?, name: String) {
    requireNotNull(value) { "$name may not be null." }
}

/** Throws [IllegalStateException] with [message] when [condition] is false. */
fun checkCondition(message: String, condition: Boolean) {
    check(condition) { message }
}
