package com.yandex.passport.internal.properties

import com.yandex.passport.api.Logger2
import com.yandex.passport.api.limited.TwoFactorOtpProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.PassportCredentials
import com.yandex.passport.internal.network.UrlOverrideStore
import java.util.Locale
import okhttp3.OkHttpClient

/**
 * The settings the host application starts the account SDK with.
 */
class PassportProperties(
    @JvmField val credentialsByEnvironment: Map<Environment, PassportCredentials>,
    @JvmField val masterCredentialsByEnvironment: Map<Environment, PassportCredentials>,
    @JvmField val applicationPackageName: String?,
    @JvmField val applicationVersion: String?,
    @JvmField val backendHost: String?,
    @JvmField val legacyBackendHost: String?,
    @JvmField val okHttpClientBuilder: OkHttpClient.Builder,
    @JvmField val userAgreementUrl: String? = null,
    @JvmField val privacyPolicyUrl: String? = null,
    @JvmField val defaultLogger: Logger2? = null,
    @JvmField val urlOverride: UrlOverrideStore = UrlOverrideStore(emptyMap()),
    @JvmField val forcedLocale: Locale? = null,
    @JvmField val appId: String? = null,
    @JvmField val packageName: String? = null,
    @JvmField val ssoEnabled: Boolean? = null,
    @JvmField val webAmUrl: String? = null,
    @JvmField val slothConfiguration: Any? = null,
    @JvmField val isEnabled: Boolean = true,
    /** What the host application reports the SDK's analytics events to, if anything of its own. */
    @JvmField val eventReporter: Any? = null,
    /** The one-time passwords of the host application's second factor, when it has any. */
    @JvmField val analyticsProperties: TwoFactorOtpProvider? = null,
) {
    /**
     * Null when the host application gave no credentials for this environment.
     */
    fun getCredentials(environment: Environment): PassportCredentials? = credentialsByEnvironment[environment]

    /** [getCredentials] under the names the token use cases call it by. */
    fun credentialsFor(environment: Environment): PassportCredentials? = getCredentials(environment)

    fun getCredentialsFor(environment: Environment): PassportCredentials? = getCredentials(environment)
}
