/*
 * Fills a form request for the submit step of binding or confirming a phone. It sends the number,
 * language, country, track id and package name, authorized by an OAuth consumer header built from
 * the bare token.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder

internal class BindPhoneSubmitRequest(
    private val authorization: String,
    private val number: String,
    private val language: String,
    private val country: String,
    private val trackId: String,
    private val gpsPackageName: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/2/bundle/phone/bind_simple_or_confirm_bound/submit/")
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $authorization")
        builder.addFormField("number", number)
        // The language argument goes out under the field name display_language.
        builder.addFormField("display_language", language)
        builder.addFormField("country", country)
        builder.addFormField("track_id", trackId)
        // The package name is sent under the field name gps_package_name.
        builder.addFormField("gps_package_name", gpsPackageName)
    }
}
