/*
 * Defines the event-path tree for account upgrade reporting: every nested object names its parent,
 * so EventPath.toString joins the chain with dots, e.g. NotRelevantEvent prints
 * "account_upgrade.relevance_check.not_relevant".
 */
package com.yandex.passport.internal.report

/**
 * Event paths of the account upgrade.
 */
internal object AccountUpgradeEvent : EventPath(path = "account_upgrade") {
    internal object RelevanceCheckEvent : EventPath(AccountUpgradeEvent, "relevance_check") {
        object RelevantEvent : EventPath(RelevanceCheckEvent, "relevant")

        object NotRelevantEvent : EventPath(RelevanceCheckEvent, "not_relevant")
    }

    /**
     * Its children print as "account_upgrade.upgrade.inited_by_host", ".url" or ".skip".
     */
    internal object UpgradeEvent : EventPath(AccountUpgradeEvent, "upgrade") {
        object InitedByHostEvent : EventPath(UpgradeEvent, "inited_by_host")

        object UrlEvent : EventPath(UpgradeEvent, "url")

        object SkipEvent : EventPath(UpgradeEvent, "skip")
    }

    internal object StatusEvent : EventPath(AccountUpgradeEvent, "status") {
        object RequestEvent : EventPath(StatusEvent, "request")

        object ActualizeEvent : EventPath(StatusEvent, "actualize")
    }
}
