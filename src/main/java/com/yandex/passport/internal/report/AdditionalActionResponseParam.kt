/*
 * Reports the additional action response under "additional_action_response"; a null response is
 * sent as the text "null".
 */
package com.yandex.passport.internal.report

internal class AdditionalActionResponseParam(response: String?) : ReportParam {
    override val name: String = "additional_action_response"
    override val value: String = response.toString()

    override fun shouldReport(): Boolean {
        return true
    }
}
