/*
 * Contract for anything that accepts a value of type T through bind.
 */
package app.bind

interface Bindable<T> {
    fun bind(data: T)
}
