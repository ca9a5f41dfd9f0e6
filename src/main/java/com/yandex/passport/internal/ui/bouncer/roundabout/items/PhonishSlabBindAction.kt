/*
 * Runs as a suspend callback: invoking it sends a SelectAccount wish carrying the Phonish model's
 * master account through the slab's wishSource.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction2

/**
 * Selects the account of a [PhonishSlab] item.
 */
internal class PhonishSlabBindAction(
    private val slab: PhonishSlab,
    private val model: Phonish
) : suspend () -> Unit {
    override suspend fun invoke() {
        slab.wishSource.wish(BouncerAction2.SelectAccount(model.masterAccount))
    }
}
