/*
 * Each task is tagged with a running sequence number and queued in an unbounded
 * PriorityBlockingQueue. Ordering only affects waiting tasks, since the first threadCount
 * submissions each start a thread at once.
 */
package app.util.concurrent

import java.util.concurrent.Executor
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * A fixed number of named threads that take queued work by priority: a higher number runs first,
 * equal priorities in submission order.
 */
class ThreadPool(private val name: String, threadCount: Int) : Executor {
    private val sequence = AtomicLong()
    private val threadNumber = AtomicInteger()

    private class PriorityTask(val task: Runnable, val priority: Int, val order: Long) : Runnable, Comparable<PriorityTask> {
        override fun run() = task.run()
        // The comparison is reversed so the higher priority comes first: 7 against 5 gives
        // 5.compareTo(7) = -1, so the 7 task is taken first. Ties fall back to the earlier
        // sequence number.
        override fun compareTo(other: PriorityTask): Int =
            if (priority != other.priority) other.priority.compareTo(priority) else order.compareTo(other.order)
    }

    private val executor = ThreadPoolExecutor(
        threadCount, threadCount, 0L, TimeUnit.MILLISECONDS, PriorityBlockingQueue<Runnable>()
    ) { runnable -> Thread(runnable, "$name-${threadNumber.incrementAndGet()}").apply { isDaemon = true } }

    fun execute(command: Runnable, priority: Int) {
        executor.execute(PriorityTask(command, priority, sequence.getAndIncrement()))
    }

    override fun execute(command: Runnable) = execute(command, 5)

    /**
     * Tasks already queued still run; tasks submitted afterwards are rejected by the executor's
     * default policy.
     */
    fun shutdown() {
        executor.shutdown()
    }
}
