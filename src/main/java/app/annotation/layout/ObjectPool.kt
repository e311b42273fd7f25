package app.annotation.layout

/**
 * Reuses plain objects (such as the tile layer's rects): [acquire] hands back a released one, or a
 * new one from [factory]. Unlike `app.util.pool.ObjectPool`, items need not be `Recyclable` and the
 * pool has no size limit.
 */
class ObjectPool<T : Any>(private val factory: () -> T) {
    private val free = ArrayDeque<T>()

    @Synchronized
    fun acquire(): T = free.removeLastOrNull() ?: factory()

    @Synchronized
    fun releaseAll(items: Collection<T>) {
        free.addAll(items)
    }
}
