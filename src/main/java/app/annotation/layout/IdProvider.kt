package app.annotation.layout

/** Hands out new unique identifiers. */
fun interface IdProvider {
    fun generate(): String
}
