/*
 * Reports whether the close button is shown, as true or false, under show_close_button.
 */
package com.yandex.passport.internal.report

class ShowCloseButtonReport(
    showCloseButton: Boolean
) : ReportParam {

    override val value: String = showCloseButton.toString()

    override fun shouldReport(): Boolean = true

    override val name: String = "show_close_button"
}
