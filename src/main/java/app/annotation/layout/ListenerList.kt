package app.annotation.layout

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Implements a simple list of listener objects that supports adding, removing and iterating over
 * listeners.
 */
class ListenerList<T>(private val parent: ListenerOwner<T>? = null) : Iterable<T> {
    /**
     * Copy-on-write makes every iteration a snapshot. Listeners may be added or removed during
     * iteration without ConcurrentModificationException.
     */
    val listeners = CopyOnWriteArrayList<T>()

    /** Adds a new listener to the list in the last position. */
    fun addListener(listener: T) = synchronized(listeners) {
        checkNotNullArgument(listener, "listener")
        // Duplicates are ignored, and the parent is notified only when the list actually changes.
        if (listeners.addIfAbsent(listener)) {
            notifyParent()
        }
    }

    /** Adds a new listener to the list as the first element in the list. */
    fun addListenerFirst(listener: T) = synchronized(listeners) {
        checkNotNullArgument(listener, "listener")
        if (listeners.contains(listener)) {
            return@synchronized
        }
        // The new listener comes before all existing ones in iteration order.
        listeners.add(0, listener)
        notifyParent()
    }

    /** Removes a listener from the list. */
    fun removeListener(listener: T) = synchronized(listeners) {
        checkNotNullArgument(listener, "listener")
        if (listeners.remove(listener)) {
            notifyParent()
        }
    }

    fun clear() = synchronized(listeners) {
        // Clearing an already empty list does not notify the parent.
        if (listeners.isNotEmpty()) {
            listeners.clear()
            notifyParent()
        }
    }

    /**
     * List of all listeners added.
     */
    override fun iterator() = synchronized(listeners) {
        // The iterator is a snapshot and does not see later changes.
        listeners.iterator()
    }

    fun addAllListeners(listeners: Iterable<T>) = synchronized(this.listeners) {
        // Each listener goes through addListener, so duplicates are skipped. The monitor is
        // reentrant, so the nested lock is fine.
        listeners.forEach(::addListener)
    }

    private fun notifyParent() {
        // This is called while the list's monitor is held.
        parent?.onListenersChanged(this)
    }
}
