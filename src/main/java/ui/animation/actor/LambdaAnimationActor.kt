/*
 * Adapts a lambda to AnimationActor: each frame's fraction goes to the lambda, and start and onEnd
 * do nothing.
 */
package ui.animation.actor

class LambdaAnimationActor(
    private val action: (output: Float) -> Unit
) : AnimationActor {

    override fun start() {}

    override fun setFraction(fraction: Float) {
        action(fraction)
    }

    override fun onEnd() {}
}
