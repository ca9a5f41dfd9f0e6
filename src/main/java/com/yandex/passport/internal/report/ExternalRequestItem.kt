/*
 * Reports the auth action through its toString().
 */
package com.yandex.passport.internal.report

import com.yandex.passport.internal.ui.domik.DomikAuthAction

internal class ExternalRequestItem(action: DomikAuthAction?) : ReportParam {
    override val name = "external_request"
    /**
     * A null action does not throw here: Kotlin's nullable toString() yields the string "null".
     */
    override val value: String = action.toString()
}
