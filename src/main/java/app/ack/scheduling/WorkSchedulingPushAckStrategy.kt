/*
 * A queue item that acknowledges a push id by enqueuing a PushAckWorker job with the push id and
 * url as input data.
 */
package app.ack.scheduling

import app.bradenix.worker.WorkScheduler
import app.state.item.SortableItem
import com.yandex.push.ack.domain.strategy.scheduling.PushAckWorker

internal class WorkSchedulingPushAckStrategy(
    private val pushId: String,
    priority: Int,
    private val url: String,
    private val workerDelegate: WorkScheduler
) : SortableItem {

    private val strategyName: String = "WorkSchedulingPushAckHandleStrategy"
    /**
     * Returns success once the job is enqueued, without waiting for the worker, so the interactor
     * marks the id handled at that point.
     */
    override suspend fun checkAvailable(): Result<Boolean> {
        val inputData = hashMapOf(
            "DATA_KEY_PUSH_ID" to pushId,
            "DATA_KEY_URL" to url
        )
        workerDelegate.enqueue(PushAckWorker.workConfig, inputData)
        return Result.success(true)
    }

    override fun compareTo(other: SortableItem): Int = priority - other.priority
    override val name: String = strategyName
    override val priority: Int = priority

    override val id: String = pushId
}
