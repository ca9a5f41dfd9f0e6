package com.yandex.passport.internal.ui.common.web

import app.dsl.layout.ConstraintScopeState

/**
 * Lambda that passes 0 to both [ConstraintScopeState.setWidth] and [ConstraintScopeState.setHeight] of [controller].
 */
class ClearWebStateAction(private val controller: ConstraintScopeState) : Function0<Unit> {
    /**
     * Each call passes zero; the width is set before the height.
     */
    override fun invoke() {
        controller.setWidth(0)
        controller.setHeight(0)
    }
}
