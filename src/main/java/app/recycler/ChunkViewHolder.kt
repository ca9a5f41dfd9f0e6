/*
 * View holder around a slab's view that forwards each bind call to the Bindable it was given.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView
import app.bind.Bindable
import app.slab.Slab

class ChunkViewHolder<T>(
    slab: Slab<*>,
    internal val bindable: Bindable<in T>
) : RecyclerView.ViewHolder(slab.getView()), Bindable<T> {
    override fun bind(data: T) {
        bindable.bind(data)
    }
}
