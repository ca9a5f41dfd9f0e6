/*
 * Formats a bouncer result into the result parameter, with one fixed label or short template for
 * each result case.
 */
package com.yandex.passport.internal.report

import com.yandex.passport.internal.ui.bouncer.model.BouncerResult

internal class BouncerResultReport(
    result: BouncerResult
) : ReportParam {

    override val name: String = "result"

    /**
     * Error and OpenUrl keep their fields, so an Error with tag t and description d gives Error(t,
     * d). Exception and Success show only Exception(...) and Success(...).
     */
    override val value: String = when (result) {
        is BouncerResult.Cancelled -> "Cancelled"
        is BouncerResult.Dismissed -> "Forbidden"
        is BouncerResult.Initial -> "Pending"
        is BouncerResult.Error -> "Error(${result.tag}, ${result.description})"
        is BouncerResult.Exception -> "Exception(...)"
        is BouncerResult.Success -> "Success(...)"
        is BouncerResult.OpenUrl -> "OpenUrl(${result.url}, ${result.purpose})"
    }

    override fun shouldReport(): Boolean = true
}
