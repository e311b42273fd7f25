package app.annotation.layout

import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * A generic lock that can be used to prevent multiple threads from accessing the same resource.
 */
internal class NamedLock internal constructor(
    val lockId: String,
    private val lockStore: LockRegistry
) : ReentrantReadWriteLock() {

    /**
     * When the lock is collected, its registry entry is removed under the same monitor that
     * getLock uses, unless the entry already refers to a newer live lock.
     */
    protected fun finalize() {
        synchronized(lockStore.locks) {
            if (lockStore.locks[lockId]?.get() == null) {
                lockStore.locks.remove(lockId)
            }
        }
    }
}
