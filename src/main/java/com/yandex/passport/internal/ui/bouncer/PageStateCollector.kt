/*
 * Suspends while forwarding every wish from pageFlow into the model, collecting them with a
 * SourceCollector built on model.wishes and the model.
 */
package com.yandex.passport.internal.ui.bouncer

import app.mvi.store.EmitCollector
import app.mvi.store.SourceCollector
import app.mvi.store.WishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction2

internal class PageStateCollector(
        private val model: BouncerModel,
        private val pageFlow: WishSource<BouncerAction2>
) {

    suspend fun collectPageState() {
        pageFlow.getWishes().collect(SourceCollector(model.wishes, model))
    }

}
