/*
 * Builds the single-line row: a horizontal LinearLayout serves as the item view, and one title
 * TextView is added to it while the holder is constructed.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.dsl.layout.setFontRes
import app.dsl.layout.setTextColorRes
import app.dsl.view.ItemHolder
import app.util2.dpToPx
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.roundabout.Sizes

/**
 * The views of a one-line row (a phonish account): the title in a horizontal LinearLayout.
 */
internal class AccountNameHolder(val context: Context) : ItemHolder {

  /**
   * Kotlin runs property initializers in declaration order. This property must stay above title,
   * because title's initializer casts it and adds itself to it.
   */
  override val itemView: View = LinearLayout(context).apply {
    orientation = LinearLayout.HORIZONTAL
    setBackgroundResource(R.drawable.passport_roundabout_ripple)
    // Relative padding, so the start and end insets swap sides in right-to-left layouts.
    setPaddingRelative(Sizes.padding, 16.dpToPx, Sizes.padding, 16.dpToPx)
  }

  val title: TextView = TextView(context).apply {
    textSize = 16f
    setTextColorRes(R.color.passport_roundabout_text_primary)
    setFontRes(R.font.ya_regular)
    maxLines = 1
  }.also {
    (itemView as LinearLayout).addView(
      it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    )
  }
}
