/*
 * Reports only a throwable's message, and only when that message has visible text.
 */
package com.yandex.passport.internal.report

internal class ThrowableMessageReport(th: Throwable) : ReportParam {

    override val name: String = "throwable-message"

    override val value: String = th.message ?: ""

    private val hasMessage: Boolean = th.message?.isNotBlank() == true

    /**
     * A null message, or one made only of spaces, makes this false while value is empty or blank.
     */
    override fun shouldReport(): Boolean = hasMessage
}
