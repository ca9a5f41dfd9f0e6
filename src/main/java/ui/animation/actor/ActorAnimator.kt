/*
 * A ValueAnimator running floats from 0 to 1 that passes each frame's value to a set of
 * AnimationActors and calls their start and end hooks. Its own listeners stay registered with the
 * base class. addListener and addUpdateListener only store one external listener each, and the
 * internal listeners forward calls to it.
 */
package ui.animation.actor

import android.animation.Animator
import android.animation.ValueAnimator

abstract class ActorAnimator : ValueAnimator() {

    var listener: AnimatorListener? = null
    var updateListener: AnimatorUpdateListener? = null

    /**
     * Assigned in start; because it is lateinit, reading it before the first start throws.
     */
    lateinit var animationActors: Array<AnimationActor>
    val pendingActors = ArrayList<AnimationActor>()

    init {
        setFloatValues(0f, 1f)
        super.addUpdateListener(AnimationUpdateListener(this))
        super.addListener(ActorAnimatorListener())
    }

    /**
     * This replaces the stored listener rather than adding another, so only the last one set is
     * called.
     */
    override fun addListener(listener: AnimatorListener) {
        this.listener = listener
    }

    override fun addUpdateListener(listener: AnimatorUpdateListener) {
        updateListener = listener
    }

    override fun start() {
        // Copying here means actors added to pendingActors after start are not driven until the
        // next start.
        animationActors = pendingActors.toTypedArray()
        super.start()
    }

    inner class ActorAnimatorListener : AnimatorListener {

        override fun onAnimationCancel(animation: Animator) {
            listener?.onAnimationCancel(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            // The external listener runs before the actors' onEnd.
            listener?.onAnimationEnd(animation)
            animationActors.forEach(AnimationActor::onEnd)
        }

        override fun onAnimationRepeat(animation: Animator) {
            listener?.onAnimationRepeat(animation)
        }

        override fun onAnimationStart(animation: Animator) {
            listener?.onAnimationStart(animation)
            animationActors.forEach(AnimationActor::start)
        }
    }
}
