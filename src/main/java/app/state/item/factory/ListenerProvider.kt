/*
 * Exposes one Listener, and its builder makes a provider from a list of item factories.
 */
package app.state.item.factory

import app.state.item.Listener

/**
 * провайдер [Listener]
 */
interface ListenerProvider {

    val listener: Listener

    interface ListenerBuilder {
        fun build(components: List<ItemFactory>): ListenerProvider
    }
}
