/*
 * Reports the link handling mode as "link_mode", using the mode's path string.
 */
package com.yandex.passport.internal.report

import com.yandex.passport.internal.links.LinkHandlingMode

internal class LinkModeParam(linkMode: LinkHandlingMode) : ReportParam {
    override val name: String = "link_mode"
    override val value: String = linkMode.path

    override fun shouldReport(): Boolean {
        return true
    }
}
