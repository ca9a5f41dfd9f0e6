/*
 * Supplies the combiners that derive new actions from action and state flows.
 */
package app.mvi.store

interface ActorProvider<A, S> {
    fun get(): List<FlowCombiner<A, S>>
}
