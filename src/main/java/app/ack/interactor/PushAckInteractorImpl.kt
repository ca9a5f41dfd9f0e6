/*
 * Deduplicates push ids and, for each new id, queues one item from every factory into a shared
 * priority queue, then drains that queue on a Default-dispatcher coroutine. Items are polled
 * lowest priority first. The first success for an id removes that id's other queued items and
 * moves the id from pending to handled. pendingIds is the lock for both id sets.
 */
package app.ack.interactor

import app.state.item.Listener
import app.state.item.SortableItem
import app.state.item.factory.ItemFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.PriorityBlockingQueue

internal class PushAckInteractorImpl(
    private val strategyFactories: List<ItemFactory>,
    private val coroutineScope: CoroutineScope,
) : Listener {
    private val pendingStrategies = PriorityBlockingQueue<SortableItem>()
    private val pendingIds = LinkedHashSet<String>()
    private val handledIds = LinkedHashSet<String>()

    override fun onEvent(id: String) {
        synchronized(pendingIds) {
            // Handled ids are kept, so a repeat event after a success does nothing.
            if (id in handledIds) {
                return
            }
            if (id in pendingIds) {
                return
            }
            pendingIds.add(id)
        }
        // Each new id launches its own drain loop, and all loops poll the same queue, so one loop
        // may run items queued for another id.
        pendingStrategies.addAll(strategyFactories.map { it.createItem(id) })
        coroutineScope.launch(Dispatchers.Default) {
            var strategy = pendingStrategies.poll()
            while (strategy != null) {
                val result = strategy.checkAvailable()
                // On failure the item is dropped and the id stays pending; if every item for an id
                // fails, later events for it are ignored.
                if (result.isSuccess) {
                    // The first successful ack drops the remaining strategies for this push id
                    val ackedId = strategy.id
                    val relevantStrategies = pendingStrategies.filter { it.id == ackedId }.toSet()
                    pendingStrategies.removeAll(relevantStrategies)
                    synchronized(pendingIds) {
                        pendingIds.remove(ackedId)
                        handledIds.add(ackedId)
                    }
                }
                strategy = pendingStrategies.poll()
            }
        }
    }

}
