package app.forms

/**
 * The outcome of a keystroke event: the validated text (null when the keystroke is rejected) and
 * the script's error message, if it failed.
 */
data class KeystrokeResult(val text: String? = null, val errorMessage: String? = null) {
    val value: String? get() = text
    val error: String? get() = errorMessage
}
