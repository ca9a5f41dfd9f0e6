/*
 * Wraps a single PushAckInteractorImpl built from the given item factories and scope, and hands it
 * out as this provider's listener.
 */
package app.ack.factory

import app.ack.interactor.PushAckInteractorImpl
import app.state.item.Listener
import app.state.item.factory.ItemFactory
import app.state.item.factory.ListenerProvider
import kotlinx.coroutines.CoroutineScope

internal class PushAckInteractorFactory(
    strategies: List<ItemFactory>,
    coroutineScope: CoroutineScope,
) : ListenerProvider {

    private val interactor = PushAckInteractorImpl(
        strategyFactories = strategies,
        coroutineScope = coroutineScope,
    )

    /**
     * The property holds one instance, so every read returns the same interactor with the same
     * pending and handled id sets.
     */
    override val listener: Listener = interactor
}
