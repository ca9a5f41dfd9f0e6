/*
 * Contract driven by ActorAnimator: start when the animation starts, setFraction on each frame,
 * onEnd when it ends.
 */
package ui.animation.actor

interface AnimationActor {
    fun start()
    fun setFraction(fraction: Float)
    fun onEnd()
}
