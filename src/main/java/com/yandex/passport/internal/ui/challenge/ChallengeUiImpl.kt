/*
 * Lays out a challenge screen as one full-screen FrameLayout whose only child is the SlotView that
 * the SlotHolder drives.
 */
package com.yandex.passport.internal.ui.challenge

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.dsl.layout.LayoutUi
import app.slab.SlotHolder
import app.slab.SlotView

/**
 * [ChallengeUi] of one activity: a full-screen frame holding the slot.
 */
internal class ChallengeUiImpl(activity: Activity) : LayoutUi<FrameLayout>(activity), ChallengeUi {

    private val slotView = SlotView(activity)

    override val slot: SlotHolder = SlotHolder(slotView)

    override fun createRoot(): FrameLayout = FrameLayout(ctx).apply {
        // The slot view matches the parent in both directions, so whatever the slot shows covers
        // the whole screen.
        addView(slotView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
