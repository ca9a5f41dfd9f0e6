package com.yandex.passport.internal.report.reporters

import android.net.Uri
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.links.LinkHandlingMode
import com.yandex.passport.internal.report.DeeplinkReport
import com.yandex.passport.internal.report.EventPath
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.LinkModeParam
import com.yandex.passport.internal.report.ReportParam
import com.yandex.passport.internal.report.UidItem
import com.yandex.passport.internal.report.UrlItem

/**
 * Does not override isEnabled, so these reports are never gated by a ReportingFeature flag.
 */
internal class LinkHandlingReporter(
    eventReporter: EventReporter
) : Reporter(eventReporter) {
    /**
     * The uid, link and mode are sent together in one StartLinkHandling event.
     */
    fun reportLinkHandling(uid: Uid, uri: Uri, mode: LinkHandlingMode) {
        DeeplinkReport.StartLinkHandling.reportParams(
            UidItem(uid),
            UrlItem(uri),
            LinkModeParam(mode)
        )
    }

    /** Reports [event] with [params], in the form the screens call. */
    fun report(event: EventPath, vararg params: ReportParam) = event.reportParams(*params)

    /** [reportLinkHandling] under the name the link screens call once sloth opens for the link. */
    fun reportSlothOpened(uid: Uid, uri: Uri, mode: LinkHandlingMode) = reportLinkHandling(uid, uri, mode)
}
