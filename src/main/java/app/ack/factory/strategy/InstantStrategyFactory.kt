/*
 * Creates, for each push id, an InstantPushAckStrategy that acknowledges through a gateway built
 * from the stored url, uuid and collaborators.
 */
package app.ack.factory.strategy

import app.ack.instant.InstantPushAckStrategy
import app.passport.bridge.AccountComponent
import app.state.item.SortableItem
import app.state.item.factory.ItemFactory
import auth.delegate.ErrorReporter

internal class InstantStrategyFactory(
    private val url: String,
    private val uuid: String,
    private val networkComponent: AccountComponent,
    private val metricaDelegate: ErrorReporter
) : ItemFactory {

    /**
     * Priority 0 is below the work-scheduling strategy's 1, so the interactor's priority queue
     * polls this item first.
     */
    override fun createItem(id: String): SortableItem = InstantPushAckStrategy(
        pushId = id,
        priority = 0,
        url = url,
        uuid = uuid,
        networkComponent = networkComponent,
        metricaDelegate = metricaDelegate
    )

}
