/*
 * Event paths under experiments for a successful update, an update error and a parse error.
 */
package com.yandex.passport.internal.report

internal object ExperimentsReport : EventPath(path = "experiments") {
    object UpdateSuccess : EventPath(ExperimentsReport, "update_success")
    object UpdateError : EventPath(ExperimentsReport, "update_error")
    object ParseError : EventPath(ExperimentsReport, "parse_error")
}
