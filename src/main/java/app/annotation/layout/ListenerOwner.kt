package app.annotation.layout

/** Told by its [ListenerList] whenever listeners are added or removed. */
fun interface ListenerOwner<T> {
    fun onListenersChanged(listeners: ListenerList<T>)
}
