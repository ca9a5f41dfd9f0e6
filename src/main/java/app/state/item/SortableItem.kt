/*
 * A comparable item with a priority, an id and a name that reports asynchronously whether it is
 * available.
 */
package app.state.item

interface SortableItem : Comparable<SortableItem> {

    val priority: Int

    val id: String

    val name: String

    /**
     * проверка, что элемент доступен
     */
    suspend fun checkAvailable(): Result<Boolean>
}
