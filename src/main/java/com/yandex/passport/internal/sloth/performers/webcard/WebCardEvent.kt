/*
 * Events published by web card command performers: a popup resize with nullable geometry, or the
 * outcome of starting a change password flow.
 */
package com.yandex.passport.internal.sloth.performers.webcard

internal sealed interface WebCardEvent {
    data class SetPopupSize(
        val mode: String?,
        val cornerRadius: Float?,
        val horizontalMargins: Float?,
        val verticalMargins: Float?,
        val height: Float?,
        val animate: Boolean
    ) : WebCardEvent

    data class BeginChangePassword(val result: Result<ChangePasswordFlowData>) : WebCardEvent
}
