/*
 * Sets the scoped view's visibility to GONE; ConstraintsApplier2 applies it to hide the subtitle.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.view.View
import app.dsl.layout.ConstraintScopeState

internal object SetVisibilityConstraints: Function1<ConstraintScopeState, Unit> {
    override fun invoke(state: ConstraintScopeState) {
        state.setVisibility(View.GONE)
    }
}
