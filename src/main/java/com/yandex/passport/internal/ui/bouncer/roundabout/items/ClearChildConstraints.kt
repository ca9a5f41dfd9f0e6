/*
 * Clears the layout of an item by passing each child of the holder's container view to
 * RemoveIdFromLayout, which calls clear with that child's id.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import androidx.core.view.children
import app.dsl.layout.ConstraintScope

internal class ClearChildConstraints(private val holder: AccountItemView): Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        val container = holder.containerView
        container.children.forEach { child -> scope.constrain(child, RemoveIdFromLayout) }
    }
}
