/*
 * Configures an animator builder to fade one view in, with ViewAnimatorTarget as the target and a
 * duration of 1000L; AbstractLoadingSlab uses it for both the button and the progress bar.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import android.view.View
import ui.animation.actor.AnimatorBuilder

internal class ViewFadeAnimator(private val view: View) : (AnimatorBuilder) -> Unit {
    override fun invoke(builder: AnimatorBuilder) {
        with(builder) {
            configure(
                ViewAnimatorTarget(view)
            )
            setDuration(
                1000L
            )
        }
    }
}
