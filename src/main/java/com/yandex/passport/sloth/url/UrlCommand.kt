/*
 * Lists the actions the URL handling can choose. Plain objects carry no data, while the data
 * classes hold an optional error message, or a URL and a cancel flag.
 */
package com.yandex.passport.sloth.url

import com.yandex.passport.common.url.CommonUrl

sealed class UrlCommand {

    object ProceedCommand : UrlCommand()

    object BlockCommand : UrlCommand()

    object DismissCommand : UrlCommand()

    data class ShowErrorAndClose(val error: String?) : UrlCommand()

    data class RedirectUrlCommand(val url: CommonUrl) : UrlCommand()

    data class ExternalUrl(val url: CommonUrl, val cancel: Boolean) : UrlCommand()

    object CancelCommand : UrlCommand()
}
