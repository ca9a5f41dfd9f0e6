/*
 * Binds a roundabout UI state to the header: it puts one of three logo slabs into the wrapper
 * according to the header's branding, and sets up the close button. factory hands back the view it
 * was built with, so every bind works on that same view.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.view.View
import com.yandex.passport.api.Label
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction2
import androidx.constraintlayout.widget.ConstraintLayout
import app.dsl.layout.onClick
import app.slab.BindableSlab

internal class LogoBinder(
  private val ui: RoundaboutView,
  private val wishSource: BouncerWishSource,
  private val whiteLabelLogoSlab: AccountsTitleViewHolder,
  private val yandexLogoSlab: PassportLogoHolder,
  private val customLogoSlab: ImageBinder
) : BindableSlab<ConstraintLayout, RoundaboutView, BouncerUiState.Roundabout>() {

  override fun factory() = ui

  override suspend fun performBind(value: BouncerUiState.Roundabout) {
    val properties = value.loginProperties.visualProperties.headerProperties

    // Default and Empty each map straight to a ready slab. A Custom label is first bound into the
    // custom slab, so the image is set before the slab is placed.
    val child = when (val branding = properties.branding) {
      Label.Default -> yandexLogoSlab
      Label.Empty -> whiteLabelLogoSlab
      is Label.Custom -> customLogoSlab.apply {
        bind(branding)
      }
    }
    ui.wrapper.setSlab(child)

    ui.closeButton.apply {
      visibility = if (properties.showCloseButton) View.VISIBLE else View.GONE
      // The handler is set again on every bind. A tap reports Skip through the wish source and
      // does nothing else here.
      onClick {
        wishSource.wish(BouncerAction2.Skip)
      }
    }
  }
}
