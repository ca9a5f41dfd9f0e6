/*
 * Supplies the agreement content the web account page asks for and recognises links to those
 * agreements. The taxi choice and the three agreement links are read once, from resources and
 * properties, when the object is built, so later changes are not seen. getContent serves texts,
 * links and the format by key. isEulaUrl normalises a URL's letter case and checks it against the
 * stored links.
 */
package com.yandex.passport.internal.sloth

import android.content.Context
import android.net.Uri
import app.bradenix.network.getPrivacyPolicyUrl
import app.bradenix.network.getUserAgreementUrl
import com.yandex.passport.R
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.properties.PassportProperties
import java.util.Locale

internal class WebAmEulaSupport(
    private val context: Context,
    private val properties: PassportProperties
) {
    /**
     * True when the resource string is "taxi" in any letter case; getContent then answers "taxi"
     * for the registration format.
     */
    private val isTaxi =
        context.getString(R.string.passport_use_eula_agreement).equals("taxi", ignoreCase = true)

    private val eulaUrls = mapOf(
        WebAmContentKey.UserAgreementUrl to getUserAgreementUrl(context, properties),
        WebAmContentKey.PrivacyPolicyUrl to getPrivacyPolicyUrl(context, properties),
        WebAmContentKey.TaxiAgreementUrl to context.getString(R.string.passport_eula_taxi_agreement_url_override)
    )

    fun isEulaUrl(url: CommonUrl): Boolean {
        val uri = url.toUri()
        // Every component is lower-cased before comparing with the known agreement links.
        val parsed = Uri.Builder()
            .scheme(uri.scheme?.lowercase(Locale.US))
            .authority(uri.authority?.lowercase(Locale.US))
            .path(uri.path?.lowercase(Locale.US))
            .query(uri.query?.lowercase(Locale.US))
            .fragment(uri.fragment?.lowercase(Locale.US))
            .build()

        return eulaUrls.values.any { eulaUrl ->
            Uri.parse(eulaUrl) == parsed
        }
    }

    /**
     * What the web page is given for [key]: the agreement links, their texts and the registration
     * format ("taxi" or "default").
     */
    fun getContent(key: WebAmContentKey): String = when (key) {
        WebAmContentKey.RegFormat -> if (isTaxi) "taxi" else "default"
        WebAmContentKey.UserAgreementText -> context.getString(R.string.passport_eula_user_agreement_text)
        WebAmContentKey.PrivacyPolicyText -> context.getString(R.string.passport_eula_privacy_policy_text)
        WebAmContentKey.TaxiAgreementText -> context.getString(R.string.passport_eula_taxi_agreement_text)
        // getValue cannot fail here, because eulaUrls holds an entry for each of these three keys.
        WebAmContentKey.UserAgreementUrl, WebAmContentKey.PrivacyPolicyUrl, WebAmContentKey.TaxiAgreementUrl ->
            eulaUrls.getValue(key)
    }

    enum class WebAmContentKey(val value: String) {
        RegFormat("regFormat"),
        UserAgreementText("userAgreementText"),
        UserAgreementUrl("userAgreementUrl"),
        PrivacyPolicyText("privacyPolicyText"),
        PrivacyPolicyUrl("privacyPolicyUrl"),
        TaxiAgreementText("taxiAgreementText"),
        TaxiAgreementUrl("taxiAgreementUrl");

        companion object {
            /**
             * byValue maps each value string back to its entry, for example "regFormat" to
             * RegFormat, and keys holds all of those strings.
             */
            val byValue = values().associateBy { it.value }
            val keys = values().map { it.value }.toSet()
        }
    }
}
