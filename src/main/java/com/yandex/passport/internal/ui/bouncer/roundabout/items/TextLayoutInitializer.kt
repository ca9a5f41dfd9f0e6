/*
 * Makes a TextView fill the width its LinearLayout row leaves over, at full height, 16dp after its
 * start neighbour.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import app.dsl.layout.ItemLayout
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import app.util2.dpToPx

internal class TextLayoutInitializer(private val parent: ItemLayout) : (TextView) -> Unit {

  override fun invoke(view: TextView) {
    view.layoutParams = parent.createLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
      this as LinearLayout.LayoutParams
      height = MATCH_PARENT
      // With zero width and weight 1, LinearLayout gives this view the leftover width.
      width = 0
      weight = 1f
      marginStart = 16.dpToPx
    }
  }
}
