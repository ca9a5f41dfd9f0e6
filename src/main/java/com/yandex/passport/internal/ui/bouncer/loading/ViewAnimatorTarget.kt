/*
 * Wraps a view and an animator's accumulator in a ViewActorHolder and applies FadeInAnimatorInit
 * to it.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import android.view.View
import ui.animation.actor.ActorAccumulatorHolder
import ui.animation.actor.ViewActorHolder

internal class ViewAnimatorTarget(private val view: View) : (ActorAccumulatorHolder) -> Unit {
    override fun invoke(acc: ActorAccumulatorHolder) {
        // A new holder is built on each call, so each invocation hands over a fresh actor.
        with(ViewActorHolder(view, acc.accumulator)) {
            FadeInAnimatorInit(this)
        }
    }

}
