package com.yandex.passport.internal.network

import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.network.RequestBuilder

/**
 * Adds the query parameters that every backend request shares: the device's analytical ids and
 * the calling application. Requests call it after their own fields and before buildRequest.
 */
class CommonBackendQuery(
    private val analyticalIdentifiersProvider: AnalyticalIdentifiersProvider,
    private val applicationDetailsProvider: ApplicationDetailsProvider,
) {

    /**
     * Absent values are skipped by the builder, so a missing uuid leaves no empty parameter.
     */
    fun execute(requestBuilder: RequestBuilder) {
        val identifiers = analyticalIdentifiersProvider.getCurrentIdentifiers()
        requestBuilder.addQueryParameter("device_id", identifiers.deviceId)
        requestBuilder.addQueryParameter("uuid", identifiers.uuid)
        requestBuilder.addQueryParameter("app_id", applicationDetailsProvider.appId)
    }

    /** The same shared parameters, added from inside a builder block. */
    fun RequestBuilder.addCommonQueryItems() = execute(this)
}
