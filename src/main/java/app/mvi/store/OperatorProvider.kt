/*
 * Supplies the flow operators that the store receives as its middlewares.
 */
package app.mvi.store

interface OperatorProvider<A> {
    fun get(): List<FlowOperator<A>>
}
