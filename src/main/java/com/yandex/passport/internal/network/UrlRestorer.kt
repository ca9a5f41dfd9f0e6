package com.yandex.passport.internal.network

import android.content.Context
import android.net.Uri
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.helper.LocaleContextHelper

/**
 * Gives a web page URL back the parameters a page of the sign-in flow reads: the calling
 * application and device, the UI language and the account's uid. Parameters the URL already holds
 * are kept as they are.
 */
class UrlRestorer(
    private val context: Context,
    private val analyticsHelper: AnalyticsHelper,
    private val localeHelper: LocaleContextHelper,
    private val applicationDetailsProvider: ApplicationDetailsProvider,
) {

    fun restore(uid: Long, url: String): Uri {
        val uri = Uri.parse(url)
        val params = LinkedHashMap<String, String>()
        params.putAll(
            analyticsHelper.getAnalyticalData(
                applicationDetailsProvider.appId,
                applicationDetailsProvider.applicationVersion
            )
        )
        params["lang"] = localeHelper.getLocale(context.resources.configuration).language
        params["uid"] = uid.toString()
        val builder = uri.buildUpon()
        for ((key, value) in params) {
            if (uri.getQueryParameter(key) == null) builder.appendQueryParameter(key, value)
        }
        return builder.build()
    }

    fun restore(uid: Long, url: CommonUrl): Uri = restore(uid, url.urlString)
}
