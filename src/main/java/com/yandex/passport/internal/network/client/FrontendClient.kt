package com.yandex.passport.internal.network.client

import android.net.Uri
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.credentials.Credentials
import javax.inject.Provider
import com.yandex.passport.internal.common.LocaleRegionResolver
import com.yandex.passport.internal.network.BaseUrlDispatcher
import java.util.Locale

/**
 * Builds the browser-facing URLs of one environment's account frontend. The frontend URL holds a
 * "%s" where the region's top-level domain goes.
 */
class FrontendClient internal constructor(
    private val masterCredentials: Credentials,
    private val environment: Environment,
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val contextUtils: AppContextHelper,
    private val analyticsHelper: AnalyticsHelper,
    private val localeRegionResolver: LocaleRegionResolver,
    private val applicationDetailsProvider: ApplicationDetailsProvider,
) : AuthUrlClient {

    /** The calling application's package, sent as the source app of the profile pages. */
    val sourceAppProvider: Provider<String> = Provider { applicationDetailsProvider.packageName }

    /**
     * The top-level domain of the region that [locale]'s language belongs to.
     */
    fun getTld(locale: Locale): String = localeRegionResolver.getRegionCode(locale)

    /**
     * The frontend's address for the default locale's region.
     */
    fun getBaseUrl(): String = frontendUrl(getTld(Locale.getDefault()))

    /**
     * The page a web flow returns to when it is done; the web view closes on reaching it.
     */
    fun getReturnUrl(): String = baseUrlDispatcher.getCloseWebViewUrl(environment)

    fun getFinishUri(): Uri = Uri.parse(getReturnUrl())

    /**
     * Where a magic link sent for the client [clientId] leads once opened: the page that closes
     * the web flow, telling the client and the device ([deviceId], when known).
     */
    fun buildRetpath(clientId: String, deviceId: String): String =
        Uri.parse(getReturnUrl()).buildUpon()
            .appendQueryParameter("client_id", clientId)
            .apply { if (deviceId.isNotEmpty()) appendQueryParameter("device_id", deviceId) }
            .build()
            .toString()

    /** [getFinishUri] as the token requests send it: the page a payment authorization returns to. */
    fun getUri(): Uri = getFinishUri()

    /**
     * The page that starts a web session from a track on the [host] the backend named.
     */
    fun getAuthUrl(trackId: String, host: String): Uri {
        val base = if (host.contains("://")) host else "https://$host"
        return authUrl(Uri.parse(base), trackId)
    }

    /**
     * As [getAuthUrl], on this environment's frontend for the region [tld].
     */
    fun getAuthUrlWithTld(trackId: String, tld: String): Uri = authUrl(Uri.parse(frontendUrl(tld)), trackId)

    /**
     * The sign-in page of the social provider [providerCode] on this environment's social host,
     * for the default locale's region, with the provider's [scope] and [extraQueryParams]; the
     * page sends the browser back to [retpath].
     */
    override fun buildAuthUri(
        providerCode: String,
        retpath: String,
        scope: String?,
        extraQueryParams: Map<String, String>,
    ): String {
        val socialUrl = baseUrlDispatcher.getSocialUrl(environment)
            .let { if (it.contains("%s")) it.format(getTld(Locale.getDefault())) else it }
        val builder = Uri.parse(socialUrl).buildUpon()
            .appendQueryParameter("provider", providerCode)
            .appendQueryParameter("retpath", retpath)
        if (scope != null) {
            builder.appendQueryParameter("scope", scope)
        }
        for ((name, value) in extraQueryParams) {
            builder.appendQueryParameter(name, value)
        }
        return builder.build().toString()
    }

    private fun frontendUrl(tld: String): String =
        baseUrlDispatcher.getFrontendUrl(environment).let { if (it.contains("%s")) it.format(tld) else it }

    private fun authUrl(base: Uri, trackId: String): Uri =
        base.buildUpon()
            .appendEncodedPath("auth/session/")
            .appendQueryParameter("track_id", trackId)
            .build()
}
