/*
 * Receiver for configure blocks: calling accumulator registers an actor with the animator being
 * built.
 */
package ui.animation.actor

class ActorAccumulatorHolder(
    val accumulator: (AnimationActor) -> Unit
)
