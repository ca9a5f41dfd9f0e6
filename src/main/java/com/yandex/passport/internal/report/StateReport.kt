/*
 * Reports the bouncer UI state as text under the state parameter, formatted by the shared
 * uiStateToString formatter.
 */
package com.yandex.passport.internal.report

import app.bradenix.network.uiStateToString
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState

internal class StateReport(
    state: BouncerUiState
) : ReportParam {

    override val name: String = "state"

    override val value: String = state.uiStateToString()

    override fun shouldReport(): Boolean = true
}
