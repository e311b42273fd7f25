package app.annotation.layout

/** Argument checks that name the argument in their message. */
object ArgumentChecks {
    /** Throws [IllegalArgumentException] when [value] is null or blank. */
    @JvmStatic
    fun checkArgument(value: String?, name: String, message: String?) {
        require(!value.isNullOrBlank()) { message ?: "$name may not be null or empty." }
    }

    @JvmStatic
    fun <T> checkNotNull(value: T?, name: String): T = requireNotNull(value) { "$name may not be null." }
}
