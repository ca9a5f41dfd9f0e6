package app.widgets.core.collections

/**
 * Listeners in the order they were added; each one is held once.
 */
class ListenerList<T : Any> {
    private val items = ArrayList<T>()

    fun add(listener: T): Boolean {
        if (items.contains(listener)) return false
        return items.add(listener)
    }

    fun remove(listener: T): Boolean = items.remove(listener)

    interface ResettableIterator<T> : Iterator<T> {
        fun reset()
    }

    /**
     * Walks the listeners held at the last [reset], leaving out [skipped]; listeners added or
     * removed while it walks don't disturb the walk.
     */
    inner class ListenerIterator(private val skipped: T?) : ResettableIterator<T> {
        private val snapshot = ArrayList<T>()
        private var index = 0

        override fun reset() {
            snapshot.clear()
            items.filterTo(snapshot) { it != skipped }
            index = 0
        }

        override fun hasNext(): Boolean = index < snapshot.size

        override fun next(): T {
            if (!hasNext()) throw NoSuchElementException()
            return snapshot[index++]
        }
    }
}
