/*
 * Central access to threading: a computation pool sized to the processor count, priority wrappers
 * over that pool, the RxJava io scheduler, main-thread assertions that throw
 * IllegalStateException, and posting to the main thread.
 */
package app.annotation.layout

import android.os.Looper
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import app.util.concurrent.PriorityExecutor
import app.util.concurrent.ThreadPool

class ThreadManager : PropertySerializer {
    internal val computationPool: ThreadPool =
        createPool(Runtime.getRuntime().availableProcessors(), "pspdfkit-computation")

    private val mainExecutor = MainThreadExecutor()

    fun assertNotOnMainThread(exceptionMessage: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalStateException(exceptionMessage)
        }
    }

    fun assertOnMainThread(exceptionMessage: String) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException(exceptionMessage)
        }
    }

    fun checkUiThread(exceptionMessage: String) = assertOnMainThread(exceptionMessage)

    fun ensureMainThread(exceptionMessage: String) = assertOnMainThread(exceptionMessage)

    @JvmOverloads
    fun runOnMain(runnable: Runnable, allowDirectExecution: Boolean = true) {
        // By default, a caller already on the main thread runs the runnable synchronously. Passing
        // false always posts it to the end of the main queue instead.
        if (allowDirectExecution && (Looper.myLooper() == Looper.getMainLooper())) {
            runnable.run()
        } else {
            mainExecutor.handler.post(runnable)
        }
    }

    fun io(): Scheduler = Schedulers.io()

    fun createPool(
        threadCount: Int,
        threadName: String
    ) = ThreadPool(threadName, threadCount)

    @JvmOverloads
    fun computation(priority: Int = 5) =
        PriorityExecutor(computationPool, priority)

    fun computationWithPriority(priority: Int) = computation(priority)
}
