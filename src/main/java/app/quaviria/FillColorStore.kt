package app.quaviria

/** The fill-colour settings of one configuration, by typed key; a key never set reads null. */
class FillColorStore {
    private val values = HashMap<FillColorKey<*>, Any?>()

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: FillColorKey<T>): T? = values[key] as T?

    operator fun <T> set(key: FillColorKey<T>, value: T) {
        values[key] = value
    }
}
