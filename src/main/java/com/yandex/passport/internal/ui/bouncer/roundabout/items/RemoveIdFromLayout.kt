package com.yandex.passport.internal.ui.bouncer.roundabout.items

import lib.ui.dsl.view.builder.layout.constraint.ConstraintScopeState

internal object RemoveIdFromLayout: Function1<ConstraintScopeState, Unit> {
    override fun invoke(state: ConstraintScopeState) {
        state.container.clear(state.id)
    }
}
