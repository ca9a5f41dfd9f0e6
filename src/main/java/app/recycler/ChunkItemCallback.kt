/*
 * Diff callback that uses equals for both item identity and contents, so an item whose fields
 * change is diffed as a removal plus an insertion.
 */
package app.recycler

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class ChunkItemCallback<D : Any> : DiffUtil.ItemCallback<D>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: D, newItem: D) = oldItem == newItem
    override fun areItemsTheSame(oldItem: D, newItem: D) = oldItem == newItem
}
