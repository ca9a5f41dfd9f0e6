/*
 * Binds a Phonish value into a single LinearLayout row. Click runs a PhonishSlabBindAction and
 * long click runs a PhonishSlabPerformAction, both built from this slab and the value. The phone
 * then fills the title and the accessibility text. factory returns the one holder made with the
 * slab, so each bind rewrites the same views and listeners.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import app.dsl.view.CoroutineLongClickListener
import app.dsl.view.ItemHolder
import app.slab.ItemRowSlab
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.roundabout.DeleteAccountDialog
import common.extensions.launchOnClick

/**
 * A slab that shows a single title line and launches the bound actions on click and long click.
 */
internal class AccountNameSlab(
  activity: Activity,
  val wishSource: BouncerWishSource,
  val accountDeleteDialogProvider: DeleteAccountDialog
) : ItemRowSlab() {

  private val holder = AccountNameHolder(activity)

  override fun getLayoutParams(itemView: View): ViewGroup.LayoutParams {
    // Keeps params already on the row and falls back to full width and content height only when
    // none are attached.
    return (itemView as LinearLayout).layoutParams ?: ViewGroup.LayoutParams(
      MATCH_PARENT,
      WRAP_CONTENT
    )
  }

  override fun factory(): ItemHolder = holder

  override suspend fun performBind(value: Any) {
    // Any value other than Phonish throws ClassCastException here.
    value as Phonish

    val itemView = holder.itemView as LinearLayout

    val bindAction = PhonishSlabBindAction(this, value)
    itemView.launchOnClick(bindAction)

    val performAction = PhonishSlabPerformAction(this, value)
    itemView.setOnLongClickListener(CoroutineLongClickListener(itemView, performAction))

    holder.title.text = value.phone

    // A title T and description D give "T. D.".
    val itemDesc =
      holder.context.resources.getString(R.string.passport_recyclerview_item_description)
    (holder.itemView as LinearLayout).contentDescription = "${holder.title.text}. $itemDesc."
  }
}
