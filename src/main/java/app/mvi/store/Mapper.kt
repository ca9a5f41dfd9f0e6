/*
 * Declares a one-value conversion, which MappedFlow applies to each upstream element.
 */
package app.mvi.store

interface Mapper<E, A> {
    fun map(e: E): A
}
