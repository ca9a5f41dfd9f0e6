/*
 * Used by ViewAnimatorTarget to hand the holder's accumulator a LambdaAnimationActor around an
 * alpha interpolation, so the fade runs within whichever animator owns that accumulator.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import ui.animation.actor.AlphaInterpolationAction
import ui.animation.actor.LambdaAnimationActor
import ui.animation.actor.ViewActorHolder

/**
 * Animates the alpha of the view from 0 to 1.
 */
internal object FadeInAnimatorInit : (ViewActorHolder) -> Unit {
    /**
     * Passing this ties the alpha change to the holder's view.
     */
    override fun invoke(acc: ViewActorHolder) {
        with(acc) {
            accumulator(
                LambdaAnimationActor(
                    AlphaInterpolationAction(0f, 1f, this)
                )
            )
        }
    }

}
