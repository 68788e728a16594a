package app.config4

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The listeners of one kind of event of the tracker (page start, page end, flow, ...), each added
 * once.
 */
class ListenerRegistry<T> private constructor() {
    private val listeners = CopyOnWriteArrayList<T>()

    fun addListener(listener: T) {
        listeners.addIfAbsent(listener)
    }

    companion object {
        fun <T> create(): ListenerRegistry<T> = ListenerRegistry()
    }
}
