/*
 * Reports a URL by its string form.
 */
package com.yandex.passport.internal.report

import android.net.Uri
import com.yandex.passport.common.url.CommonUrl

class UrlItem(url: CommonUrl) : ReportParam {
    override val name = "url"
    override val value: String = url.urlString

    /**
     * An Android Uri is first converted through CommonUrl.from, so both constructors produce the
     * value the same way.
     */
    constructor(uri: Uri) : this(CommonUrl.from(uri))
}
