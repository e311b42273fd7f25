package app.annotation.layout

import java.lang.ref.WeakReference

/**
 * Registry providing named locks. These locks are automatically generated and associated with the string passed to [getLock].
 * The lock instances can be kept by the application as long as they are in use, and clean up happens automatically when they are no longer used.
 */
internal class LockRegistry {
    /**
     * References are weak, so the map never keeps a lock alive. Callers must hold the lock while
     * they need the same instance. Access is guarded by synchronizing on this map.
     */
    val locks = HashMap<String, WeakReference<NamedLock>>()

    /**
     * Get a lock based on the given ID. This method will always return the same lock instance for the same ID while the instance is in use by the
     * application.
     *
     * @see [NamedLock]
     */
    internal fun getLock(lockId: String): NamedLock {
        synchronized(locks) {
            val reference = locks[lockId]

            // An entry whose lock was collected has a cleared reference. It is treated as missing
            // and replaced.
            var ret: NamedLock? = reference?.get()

            if (ret == null) {
                ret = NamedLock(lockId, this)

                locks[lockId] = WeakReference(ret)
            }
            return ret
        }
    }
}
