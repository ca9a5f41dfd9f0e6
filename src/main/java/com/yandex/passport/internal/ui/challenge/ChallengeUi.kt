package com.yandex.passport.internal.ui.challenge

import android.widget.FrameLayout
import app.dsl.layout.Ui
import app.slab.SlotHolder

/**
 * The screen of a challenge activity: one [slot] that shows what the challenge needs (the web
 * page of the check, or an empty view under a dialog).
 */
internal interface ChallengeUi : Ui<FrameLayout> {
    val slot: SlotHolder
}
