package com.yandex.passport.internal.ui.bouncer

import com.yandex.passport.internal.report.EventPath
import com.yandex.passport.internal.report.ReportParam
import com.yandex.passport.internal.report.reporters.Reporter

/** Reports [path] with [params] when the reporter is enabled (see [Reporter.isEnabled]). */
internal fun Reporter.report(path: EventPath, vararg params: ReportParam) {
    path.reportParams(*params)
}

/** [report] under the name the challenge screens use. */
internal fun Reporter.reportEvent(path: EventPath, vararg params: ReportParam) {
    path.reportParams(*params)
}
