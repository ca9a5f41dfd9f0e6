/*
 * Makes an item from a name, or returns null when it can't.
 */
package app.state.item.factory

import app.state.item.SortableItem

interface ItemFactory {

    fun createItem(name: String): SortableItem?
}
