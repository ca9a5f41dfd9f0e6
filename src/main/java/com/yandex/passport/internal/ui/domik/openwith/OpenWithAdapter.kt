/*
 * Shows OpenWithItem rows in a RecyclerView, each row inflated from passport_item_open_with and
 * showing the item's name and icon. items is a public mutable list that the owner fills, and a
 * change to it is drawn only once the owner calls one of the adapter's notify methods. A tap on a
 * row passes the item currently bound to that row to onElementClicked.
 */
package com.yandex.passport.internal.ui.domik.openwith

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.passport.R

class OpenWithAdapter(val onElementClicked: (OpenWithItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  @JvmField
  val items: MutableList<OpenWithItem> = mutableListOf()

  /** [onElementClicked] under the name the row click listener calls it by. */
  @JvmField
  val itemClickListener: (OpenWithItem) -> Unit = onElementClicked

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.passport_item_open_with, parent, false)
    return OpenWithViewHolder(view)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = items[position]
    with(holder as OpenWithViewHolder) {
      // The click listener is set once in init, so storing the item here is what lets it report
      // whichever item a recycled row shows now.
      this.item = item
      text.text = item.name
      image.setImageBitmap(item.icon)
    }
  }

  inner class OpenWithViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var item: OpenWithItem? = null
    val text: TextView
    val image: ImageView

    init {
      // item stays null until the row is first bound, so a tap before that does nothing.
      view.setOnClickListener { item?.let { onElementClicked(it) } }

      text = view.findViewById(R.id.text)

      image = view.findViewById(R.id.image)
    }
  }
}
