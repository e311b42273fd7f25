/*
 * Checks that a one-thread pool from ThreadManager runs queued tasks highest priority first and
 * names its thread after the pool. A latch keeps the only thread busy, so the three tasks are all
 * queued before any of them runs.
 */
package app.util.concurrent

import app.annotation.layout.ThreadManager
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ThreadPoolTest {
    @Test
    fun queuedWorkRunsByPriorityOnNamedThreads() {
        val pool = ThreadManager().createPool(1, "p01-test")
        val gate = CountDownLatch(1)
        val order = Collections.synchronizedList(ArrayList<String>())
        pool.execute { gate.await() } // occupies the only thread while the rest queue up
        pool.execute({ order += "low" }, 1)
        pool.execute({ order += "visible" }, 15)
        pool.execute({ order += "normal" }, 5)
        gate.countDown()
        // At priority 0, below every queued task, this callable runs last on the single thread, so
        // blockingGet also waits for the order list to fill.
        val thread = Single.fromCallable { Thread.currentThread().name }
            .subscribeOn(PriorityExecutor(pool, 0)).blockingGet()
        assertEquals(listOf("visible", "normal", "low"), order)
        assertTrue(thread.startsWith("p01-test"))
        pool.shutdown()
    }
}
