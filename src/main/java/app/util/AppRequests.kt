@file:JvmName("AppRequests")

package app.util

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.url.CommonUrl

/** Java cannot call a constructor that takes the CommonUrl value class: this makes the builder. */
fun formRequestBuilder(url: String): FormRequestBuilder = FormRequestBuilder(CommonUrl(url))
