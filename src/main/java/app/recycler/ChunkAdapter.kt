/*
 * RecyclerView adapter that chooses a layout for each item from an ordered list of chunk
 * factories. The first factory that matches an item supplies its view type and creates its holder,
 * and that holder binds the item. ListAdapter diffs the submitted lists.
 */
package app.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bind.Bindable

open class ChunkAdapter<D : Any>(
    private val chunks: List<ChunkFactory<D>> = emptyList(),
    initial: List<D> = emptyList()
) : ListAdapter<D, RecyclerView.ViewHolder>(
    ChunkItemCallback()
), Bindable<List<D>> {
    init {
        if (initial.isNotEmpty()) submitList(initial.toList())
    }

    /**
     * The copy gives ListAdapter a new list instance, since it ignores a resubmission of the same
     * instance.
     */
    override fun bind(data: List<D>) = submitList(data.toList())

    // The view type is the index of the first chunk that accepts the item.
    override fun getItemViewType(position: Int) = getItem(position).let { item ->
        chunks.indexOfFirst { chunk ->
            chunk.matches(item)
        }.takeIf { it >= 0 } ?: error("No matching chunk for item $item at position $position")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ChunkViewHolder<D>
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is an index into chunks: with chunks [A, B], an item that only B matches gets
        // type 1 and a holder from B.
        val chunk = chunks[viewType]
        return chunk.createViewHolder(parent.context)
    }
}
