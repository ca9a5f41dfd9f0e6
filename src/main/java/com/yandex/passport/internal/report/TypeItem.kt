/*
 * Maps each status fetch mode to a lowercase value under "type".
 */
package com.yandex.passport.internal.report

import com.yandex.passport.internal.upgrader.StatusFetchMode

internal class TypeItem(type: StatusFetchMode) : ReportParam {
    override val name = "type"
    /**
     * Exhaustive with no else branch; for example, RELEVANCE_CHECK becomes "relevance_check", and
     * any new mode must be added before this compiles.
     */
    override val value = when (type) {
        StatusFetchMode.CACHED -> "cached"
        StatusFetchMode.ACTUAL -> "actual"
        StatusFetchMode.RELEVANCE_CHECK -> "relevance_check"
    }
}
