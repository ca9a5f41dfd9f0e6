package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.dsl.layout.ConstraintScope
import app.dsl.layout.ConstraintScope.Side.BOTTOM
import app.dsl.layout.ConstraintScope.Side.END
import app.dsl.layout.ConstraintScope.Side.START
import app.dsl.layout.ConstraintScope.Side.TOP
import app.dsl.layout.setFontRes
import app.dsl.layout.setTextColorRes
import app.dsl.view.ItemHolder
import app.util2.dpToPx
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.roundabout.Sizes

/**
 * The views of an account row: the avatar, the name, the subtitle and the Plus badge under it, in
 * one ConstraintLayout. The slabs lay them out with [ConstraintScope] appliers on each bind.
 */
internal class AccountItemView(context: Context) : ItemHolder {

  val root: ConstraintLayout = ConstraintLayout(context).apply {
    setBackgroundResource(R.drawable.passport_roundabout_ripple)
  }

  override val itemView: ConstraintLayout get() = root

  /** The layout the row's views stand in. */
  val containerView: ConstraintLayout get() = root

  /** Adds [view] to the row with an id of its own, as the constraint sets of the binds need. */
  private fun add(view: View, params: ViewGroup.LayoutParams? = null) {
    view.id = View.generateViewId()
    if (params != null) root.addView(view, params) else root.addView(view)
  }

  val avatar: ImageView = ImageView(context).also { add(it) }

  val title: TextView = TextView(context).apply {
    textSize = 16f
    setTextColorRes(R.color.passport_roundabout_text_primary)
    setFontRes(R.font.ya_medium)
    maxLines = 1
  }.also { add(it) }

  val subtitle: TextView = TextView(context).apply {
    textSize = 14f
    setTextColorRes(R.color.passport_roundabout_text_primary)
    setFontRes(R.font.ya_regular)
    maxLines = 1
  }.also { add(it) }

  /** The Plus mark: a gradient pill with the logo, drawn at the size the badge is laid out in. */
  val plusBadge: ImageView = ImageView(context).also { view ->
    view.minimumWidth = 22.dpToPx
    view.minimumHeight = 22.dpToPx
    add(view)
    view.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
      val width = right - left
      val height = bottom - top
      if (width != oldRight - oldLeft || height != oldBottom - oldTop) {
        v.background = GradientCircleDrawable(context, width, height)
      }
    }
  }

  val spacer: View = View(context).also { add(it, ViewGroup.LayoutParams(0, 0)) }

  /** The avatar at the start, the title over the subtitle beside it, the badge under them. */
  fun applyConstraintsWithSubtitle(scope: ConstraintScope) {
    scope.constrain(avatar) {
      setWidth(Sizes.baseOffset)
      setHeight(Sizes.baseOffset)
      scope.applyAll(
        scope.connect(link(Pair(TOP, TOP), ConstraintSet.PARENT_ID), 16.dpToPx),
        scope.connect(link(Pair(START, START), ConstraintSet.PARENT_ID), Sizes.padding)
      )
    }
    scope.constrain(title) {
      setWidth(ConstraintSet.MATCH_CONSTRAINT)
      setHeight(ConstraintSet.WRAP_CONTENT)
      scope.applyAll(
        link(Pair(TOP, TOP), avatar),
        scope.connect(link(Pair(START, END), avatar), 16.dpToPx),
        scope.connect(link(Pair(END, END), ConstraintSet.PARENT_ID), 16.dpToPx)
      )
    }
    scope.constrain(subtitle) {
      setVisibility(View.VISIBLE)
      setWidth(ConstraintSet.MATCH_CONSTRAINT)
      setHeight(ConstraintSet.WRAP_CONTENT)
      scope.applyAll(
        scope.connect(link(Pair(TOP, BOTTOM), title), 2.dpToPx),
        link(Pair(START, START), title),
        link(Pair(END, END), title)
      )
    }
    scope.constrain(plusBadge) {
      setWidth(ConstraintSet.WRAP_CONTENT)
      setHeight(22.dpToPx)
      scope.applyAll(
        scope.connect(link(Pair(TOP, BOTTOM), subtitle), 4.dpToPx),
        link(Pair(START, START), title)
      )
    }
    scope.constrain(spacer) {
      setWidth(ConstraintSet.MATCH_CONSTRAINT)
      setHeight(ConstraintSet.MATCH_CONSTRAINT)
      scope.applyAll(
        scope.connect(link(Pair(TOP, BOTTOM), plusBadge), 16.dpToPx)
      )
    }
  }
}
