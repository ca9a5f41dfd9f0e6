/*
 * Decides whether it handles an item and creates the holder for it.
 */
package app.recycler

import android.content.Context

interface ChunkFactory<T> {
    fun matches(item: T): Boolean
    fun createViewHolder(context: Context): ChunkViewHolder<T>
}
