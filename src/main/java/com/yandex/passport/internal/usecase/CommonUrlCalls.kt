package com.yandex.passport.internal.usecase

import android.net.Uri
import com.yandex.passport.common.url.CommonUrl

/** [CommonUrl.from] under the name the use cases call it by. */
internal fun CommonUrl.Companion.fromUri(uri: Uri): CommonUrl = from(uri)

/**
 * The same URL without the query parameter [name]; every other parameter keeps its place and
 * value.
 */
internal fun CommonUrl.removeQueryParameter(name: String): CommonUrl {
    val uri = Uri.parse(urlString)
    val builder = uri.buildUpon().clearQuery()
    for (parameter in uri.queryParameterNames) {
        if (parameter == name) continue
        for (value in uri.getQueryParameters(parameter)) {
            builder.appendQueryParameter(parameter, value)
        }
    }
    return CommonUrl.from(builder.build())
}
