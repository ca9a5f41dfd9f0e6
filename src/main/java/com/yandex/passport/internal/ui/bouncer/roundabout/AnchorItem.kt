package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.dsl.layout.LayoutUi
import app.slab.SlotHolder
import app.slab.SlotView

/**
 * The fullscreen form of the account list: a frame over the whole screen whose [slot] holds the
 * list when the list is not shown in the bottom sheet.
 */
internal class AnchorItem(activity: Activity) : LayoutUi<FrameLayout>(activity) {

    private val slotView = SlotView(activity)

    val slot: SlotHolder = SlotHolder(slotView)

    override fun createRoot(): FrameLayout = FrameLayout(ctx).apply {
        addView(slotView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
