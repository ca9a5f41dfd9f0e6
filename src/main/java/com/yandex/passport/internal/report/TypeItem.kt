package com.yandex.passport.internal.report

import com.yandex.passport.internal.upgrader.StatusFetchMode

class TypeItem(type: StatusFetchMode) : ReportParam {
    override val name = "type"
    /**
     * There is no else branch, so a new StatusFetchMode must be given its own report string.
     */
    override val value = when (type) {
        StatusFetchMode.Cached -> "cached"
        StatusFetchMode.Actual -> "actual"
        StatusFetchMode.RelevanceCheck -> "relevance_check"
    }
}
