/*
 * Calls clear on the scope's container with the scoped view's id; ClearChildConstraints applies it
 * to each child.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import app.dsl.layout.ConstraintScopeState

internal object RemoveIdFromLayout: Function1<ConstraintScopeState, Unit> {
    override fun invoke(state: ConstraintScopeState) {
        state.container.clear(state.id)
    }
}
