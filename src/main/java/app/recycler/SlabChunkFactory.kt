/*
 * Chunk factory that matches items with a predicate. For each new holder it builds a slab from the
 * context and pairs that slab with a SlabBinder.
 */
package app.recycler

import android.content.Context
import app.slab.BindableSlab

class SlabChunkFactory<T, in I : T>(
    val slabFactory: (Context) -> BindableSlab<*, *, @UnsafeVariance I>,
    val isForViewTypeDelegate: (T) -> Boolean
) : ChunkFactory<T> {
    override fun matches(item: T) = isForViewTypeDelegate(item)
    override fun createViewHolder(context: Context): ChunkViewHolder<T> {
        val slab = slabFactory(context)
        return ChunkViewHolder(slab, SlabBinder(slab))
    }
}
