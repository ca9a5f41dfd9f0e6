/*
 * A queue item that acknowledges one push id by calling a gateway's send directly, using that
 * call's Result as its availability check.
 */
package app.ack.instant

import app.passport.bridge.AccountComponent
import app.push.ack.data.PushAckGatewayImpl
import app.state.item.SortableItem
import auth.delegate.ErrorReporter

internal class InstantPushAckStrategy(
    private val pushId: String,
    priority: Int,
    private val url: String,
    uuid: String,
    networkComponent: AccountComponent,
    metricaDelegate: ErrorReporter
) : SortableItem {

    private val strategyName: String = "InstantPushAckHandleStrategy"
    /**
     * One gateway is built per item, so each push id gets its own.
     */
    private val strategy: PushAckGatewayImpl = PushAckGatewayImpl(
        url = url,
        uuid = uuid,
        networkComponent = networkComponent,
        metricaDelegate = metricaDelegate
    )

    /**
     * A failure Result leaves this id's other queued items in place for the interactor to try.
     */
    override suspend fun checkAvailable(): Result<Boolean> = strategy.send(pushId)
    /**
     * Lower priority sorts first: for example 0 - 1 = -1 puts this ahead of a priority-1 item.
     */
    override fun compareTo(other: SortableItem): Int = priority - other.priority
    override val name: String = strategyName
    override val priority: Int = priority

    override val id: String = pushId
}
