/*
 * Lets callers add actors in a configure block before start; each call appends to pendingActors.
 */
package ui.animation.actor

class AnimatorBuilder : ActorAnimator() {
    fun configure(init: ActorAccumulatorHolder.() -> Unit) {
        ActorAccumulatorHolder { pendingActors.add(it) }.init()
    }
}
