/*
 * Sizes an avatar ImageView in an ItemLayout row as a square of Sizes.baseOffset with
 * Sizes.padding margins. Its horizontal margins are then set to 16dp.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import app.dsl.layout.ItemLayout
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import app.util2.dpToPx
import com.yandex.passport.internal.ui.bouncer.roundabout.Sizes

internal class AvatarLayoutInitializer(private val parent: ItemLayout) : (ImageView) -> Unit {

  override fun invoke(view: ImageView) {
    view.layoutParams = parent.createLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
      // The cast throws unless the parent creates LinearLayout params.
      this as LinearLayout.LayoutParams
      height = Sizes.baseOffset
      width = Sizes.baseOffset
      setMargins(Sizes.padding, Sizes.padding, Sizes.padding, Sizes.padding)
      // Set after setMargins, these replace the horizontal margins in layout direction.
      marginStart = 16.dpToPx
      marginEnd = 16.dpToPx
    }
  }
}
