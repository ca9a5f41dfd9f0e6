/*
 * Pairs a target view with an actor-registering callback; AlphaInterpolationAction reads its view.
 */
package ui.animation.actor

import android.view.View

class ViewActorHolder(
    val view: View,
    val accumulator: (AnimationActor) -> Unit
)
