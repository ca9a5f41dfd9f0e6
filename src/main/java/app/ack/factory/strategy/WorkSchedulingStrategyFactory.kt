/*
 * Creates, for each push id, a WorkSchedulingPushAckStrategy that hands the ack to a background
 * worker.
 */
package app.ack.factory.strategy

import app.ack.scheduling.WorkSchedulingPushAckStrategy
import app.bradenix.worker.WorkScheduler
import app.state.item.SortableItem
import app.state.item.factory.ItemFactory

internal class WorkSchedulingStrategyFactory(
    private val url: String,
    private val workerDelegate: WorkScheduler
) : ItemFactory {

    /**
     * Priority 1 places this item after any priority-0 item in the interactor's queue.
     */
    override fun createItem(id: String): SortableItem = WorkSchedulingPushAckStrategy(
        pushId = id,
        priority = 1,
        url = url,
        workerDelegate = workerDelegate
    )

}
