/*
 * Lays out an account item's views in a constraint scope. The avatar is pinned near the parent's
 * top-start corner, the title sits to its right and stretches to the parent's end, the subtitle is
 * hidden, and the Plus badge and spacer follow. Each block sets a view's size first and then
 * applies its links with margins in pixels.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import androidx.constraintlayout.widget.ConstraintSet
import com.yandex.passport.internal.ui.bouncer.roundabout.Sizes
import app.util2.dpToPx
import app.dsl.layout.ConstraintScope
import app.dsl.layout.ConstraintScope.Side.BOTTOM
import app.dsl.layout.ConstraintScope.Side.END
import app.dsl.layout.ConstraintScope.Side.START
import app.dsl.layout.ConstraintScope.Side.TOP

internal class ConstraintsApplier2(private val holder: AccountItemView): Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        scope.constrain(holder.avatar) { val it = this
            it.setWidth(Sizes.baseOffset)
            it.setHeight(Sizes.baseOffset)
            // The avatar is a square of side Sizes.baseOffset, 16dp below the parent's top and
            // Sizes.padding in from its start.
            scope.applyAll(
                scope.connect(it.link(Pair(TOP, TOP), ConstraintSet.PARENT_ID), 16.dpToPx),
                scope.connect(it.link(Pair(START, START), ConstraintSet.PARENT_ID), Sizes.padding)
            )
        }
        scope.constrain(holder.title) { val it = this
            it.setWidth(ConstraintSet.MATCH_CONSTRAINT)
            it.setHeight(ConstraintSet.WRAP_CONTENT)
            // MATCH_CONSTRAINT makes the title span from 16dp past the avatar's end to 16dp before
            // the parent's end. Its top lines up with the avatar's top, and its bottom sits 4dp
            // above the avatar's bottom.
            scope.applyAll(
                scope.connect(it.link(Pair(TOP, TOP), holder.avatar), 0),
                scope.connect(it.link(Pair(BOTTOM, BOTTOM), holder.avatar), 4.dpToPx),
                scope.connect(it.link(Pair(START, END), holder.avatar), 16.dpToPx),
                scope.connect(it.link(Pair(END, END), ConstraintSet.PARENT_ID), 16.dpToPx)
            )
        }
        // The subtitle is set to GONE, so it takes no space.
        scope.constrain(holder.subtitle, SetVisibilityConstraints)
        scope.constrain(holder.plusBadge) { val it = this
            it.setWidth(ConstraintSet.WRAP_CONTENT)
            it.setHeight(22.dpToPx)
            // The badge's top is Sizes.baseSize below the avatar's top. Its start link has no
            // margin because it is not wrapped in connect.
            scope.applyAll(
                scope.connect(it.link(Pair(TOP, TOP), holder.avatar), Sizes.baseSize),
                it.link(Pair(START, START), holder.title)
            )
        }
        scope.constrain(holder.spacer) { val it = this
            it.setWidth(ConstraintSet.MATCH_CONSTRAINT)
            it.setHeight(ConstraintSet.MATCH_CONSTRAINT)
            // The spacer's top sits 16dp below the badge's bottom.
            scope.applyAll(
                scope.connect(it.link(Pair(TOP, BOTTOM), holder.plusBadge), 16.dpToPx)
            )
        }
    }
}
