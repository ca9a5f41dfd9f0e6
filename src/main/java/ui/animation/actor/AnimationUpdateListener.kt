/*
 * ActorAnimator registers this on itself. It forwards each frame to the external update listener,
 * then sends the animated Float, ranging 0 to 1, to every actor.
 */
package ui.animation.actor

import android.animation.ValueAnimator

class AnimationUpdateListener(
    private val owner: ActorAnimator
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        owner.updateListener?.onAnimationUpdate(animator)
        val fraction = animator.animatedValue as Float
        owner.animationActors.forEach { actor ->
            actor.setFraction(fraction)
        }
    }

}
