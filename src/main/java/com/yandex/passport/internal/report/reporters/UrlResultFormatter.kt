package com.yandex.passport.internal.report.reporters

import com.yandex.passport.common.url.CommonUrl

/**
 * Reports an address by its scheme, host and path only; its query may carry tokens.
 */
internal object UrlResultFormatter : (CommonUrl) -> String {
    override fun invoke(url: CommonUrl): String = CommonUrl.describe(url.urlString)
}
