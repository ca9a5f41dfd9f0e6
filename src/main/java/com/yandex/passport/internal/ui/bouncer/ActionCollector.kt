/*
 * Hands the BouncerState renderer to the model through bindRenderer when collectActions is called;
 * building the collector alone binds nothing.
 */
package com.yandex.passport.internal.ui.bouncer

import app.mvi.store.Renderer
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel
import com.yandex.passport.internal.ui.bouncer.model.BouncerState

internal class ActionCollector(
        private val model: BouncerModel,
        private val actionFlow: Renderer<BouncerState>,
) {

    suspend fun collectActions() {
        model.bindRenderer(actionFlow)
    }

}
