/*
 * Passes an AccountItemView's subtitle layout to applyConstraints as a function object.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import app.dsl.layout.ConstraintScope

internal class ConstraintsApplier(private val holder: AccountItemView) : (ConstraintScope) -> Unit {

  override fun invoke(scope: ConstraintScope) {
    holder.applyConstraintsWithSubtitle(scope)
  }
}
