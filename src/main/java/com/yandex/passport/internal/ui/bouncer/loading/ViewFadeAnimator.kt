package com.yandex.passport.internal.ui.bouncer.loading

import android.view.View
import ui.animation.actor.AnimatorBuilder
import lib.ui.kit.utils.time.timeSpan
import lib.ui.kit.utils.time.toMillis

internal class ViewFadeAnimator(private val view: View) : (AnimatorBuilder) -> Unit {
    override fun invoke(builder: AnimatorBuilder) {
        with(builder) {
            targets(
                ViewAnimatorTarget(view)
            )
            // Fade lasts one second, converted to the milliseconds the builder expects.
            setDuration(
                timeSpan(seconds = 1).toMillis()
            )
        }
    }
}
