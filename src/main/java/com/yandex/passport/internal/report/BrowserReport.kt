/*
 * Reports which browser is used, by its package name, under the browser parameter, and it is
 * always reported.
 */
package com.yandex.passport.internal.report

import com.yandex.passport.internal.ui.browser.BrowserHelper

internal class BrowserReport(
    browser: BrowserHelper.Browser
) : ReportParam {

    override val name: String = "browser"

    override val value: String = browser.packageName

    override fun shouldReport(): Boolean = true
}
