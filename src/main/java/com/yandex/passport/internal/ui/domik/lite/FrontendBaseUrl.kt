package com.yandex.passport.internal.ui.domik.lite

import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.network.client.FrontendClient

/** The frontend's address for the current locale, the page the message-sent screen opens. */
internal val FrontendClient.baseUrl: CommonUrl
    get() = CommonUrl(getBaseUrl())

/** The address as the string an intent is given. */
internal fun CommonUrl.toUrlString(): String = urlString
