/*
 * Suspend callable that, when invoked, sends BouncerAction2.Dismiss through the wish source of the
 * slab it was built with.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction2

internal class AddNewSlabBindLambda(private val slab: AddNewSlab) : suspend () -> Unit {
    override suspend fun invoke() {
        slab.wishSource.wish(BouncerAction2.Dismiss)
    }
}
