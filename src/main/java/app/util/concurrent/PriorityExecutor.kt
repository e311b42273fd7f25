package app.util.concurrent

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** A scheduler that runs its work on [pool] at [priority]. */
class PriorityExecutor(val pool: ThreadPool, val priority: Int) : Scheduler() {
    private val delegate = Schedulers.from({ pool.execute(it, priority) }, false)

    override fun createWorker(): Worker = delegate.createWorker()
}
