/*
 * Builds a ListenerProvider for a list of item factories, sharing the scope given here.
 */
package app.ack.factory

import app.state.item.factory.ItemFactory
import app.state.item.factory.ListenerProvider
import kotlinx.coroutines.CoroutineScope

class PushAckStrategyFactory(
    private val coroutineScope: CoroutineScope
) : ListenerProvider.ListenerBuilder {

    /**
     * Each call constructs a new PushAckInteractorFactory and therefore a new interactor with
     * empty id sets.
     */
    override fun build(
        strategies: List<ItemFactory>
    ): ListenerProvider = PushAckInteractorFactory(
        strategies = strategies,
        coroutineScope = coroutineScope
    )

}
