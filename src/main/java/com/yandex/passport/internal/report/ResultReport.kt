/*
 * Reports a Kotlin Result as the result parameter.
 */
package com.yandex.passport.internal.report

internal class ResultReport<T>(
    result: Result<T>,
    private val convert: (T) -> String
) : ReportParam {

    override val name: String = "result"

    /**
     * A failure with message boom gives error:boom, and one with no message gives error:null.
     * getOrThrow is reached only on success, so the converter runs only for success values.
     */
    override val value = result.exceptionOrNull()?.let { "error:${it.message}" } ?: convert(result.getOrThrow())

    override fun shouldReport(): Boolean = true
}
