/*
 * Reports a bouncer state as text, with the parameter name chosen by the direction the caller
 * passes.
 */
package com.yandex.passport.internal.report

import app.bradenix.network.bouncerStateToString
import com.yandex.passport.internal.ui.bouncer.model.BouncerState

internal class BouncerStateReport(
    state: BouncerState,
    direction: StateDirection,
) : ReportParam {

    override val name: String = direction.paramName

    override val value: String = state.bouncerStateToString()

    override fun shouldReport(): Boolean = true

    /**
     * NO names a single state, while ORIGINAL and NEW give two states distinct names so both can
     * appear together.
     */
    enum class StateDirection(val paramName: String) {
        NO("bouncer_state"),
        ORIGINAL("bouncer_state_original"),
        NEW("bouncer_state_new"),
    }
}
