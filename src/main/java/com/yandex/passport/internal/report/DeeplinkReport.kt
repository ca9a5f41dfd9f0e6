/*
 * Lists the deeplink event paths, each a direct child of the deeplink root. They run from activity
 * creation through account selection, link handling and browser launch to the result.
 */
package com.yandex.passport.internal.report

internal object DeeplinkReport : EventPath(path = "deeplink") {
    internal object OnCreate : EventPath(DeeplinkReport, "on_create")
    internal object AccountSelectionStarted : EventPath(DeeplinkReport, "account_selection_started")
    internal object AccountSelectionCancelled : EventPath(DeeplinkReport, "account_selection_cancelled")
    internal object StartLinkHandling : EventPath(DeeplinkReport, "start_link_handling")
    internal object LaunchBrowser : EventPath(DeeplinkReport, "launch_browser")
    internal object Result : EventPath(DeeplinkReport, "result")
}
