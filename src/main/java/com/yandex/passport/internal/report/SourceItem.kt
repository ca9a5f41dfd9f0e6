/*
 * Maps each upgrade source to a lowercase value under "source".
 */
package com.yandex.passport.internal.report

import com.yandex.passport.internal.upgrader.UpgradeSource

internal class SourceItem(source: UpgradeSource) : ReportParam {
    override val name = "source"
    /**
     * The when is an exhaustive expression over the enum with no else, so a new constant breaks
     * compilation here.
     */
    override val value = when (source) {
        UpgradeSource.REGULAR -> "regular"
        UpgradeSource.RELEVANCE -> "relevance"
        UpgradeSource.REQUEST -> "request"
    }
}
