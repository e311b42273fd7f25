package app.font

/** The fonts known to the SDK; starts from the given list. */
class SystemFontManager(val fonts: List<Any?>)
