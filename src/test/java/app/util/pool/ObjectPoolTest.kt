/*
 * Checks an ObjectPool with room for one item. Release recycles the item and keeps it, the next
 * acquire returns that same item, and the acquire after that finds the pool empty and calls the
 * factory.
 */
package app.util.pool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class ObjectPoolTest {
    private class Item : Recyclable {
        var recycled = 0
        override fun recycle() { recycled++ }
    }

    @Test
    fun releasedItemsAreReusedUpToTheLimit() {
        val pool = ObjectPool(1)
        val first = pool.acquire { Item() } as Item
        pool.release(first)
        assertEquals(1, first.recycled)
        assertSame(first, pool.acquire { Item() })
        assertNotSame(first, pool.acquire { Item() })
        assertThrows(IllegalArgumentException::class.java) { ObjectPool(-1) }
    }
}
