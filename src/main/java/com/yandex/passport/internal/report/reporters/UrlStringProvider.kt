/*
 * Function object returning a CommonUrl's urlString, for code that takes a (CommonUrl) -> String.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.common.url.CommonUrl

internal object UrlStringProvider : (CommonUrl) -> String {
    override fun invoke(url: CommonUrl): String {
        return url.urlString
    }
}
