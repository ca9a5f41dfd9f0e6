/*
 * Gathers the application's settings in public mutable fields and turns them into one
 * PassportProperties with build. Callers set the fields directly, or set credentials through
 * addCredentials. Every map here is a LinkedHashMap, so iteration follows the first insertion of
 * each key. Calling build copies the three maps as they are at that moment, so later edits to this
 * builder do not reach the copies it passed on. The OkHttpClient builder is handed over as the
 * same object, not copied.
 */
package com.yandex.passport.internal.properties

import com.yandex.passport.api.Logger2
import com.yandex.passport.api.Numbered
import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.ServiceType
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.PassportCredentials
import com.yandex.passport.internal.network.UrlOverrideStore
import okhttp3.OkHttpClient

/**
 * Collects the application's settings for [PassportProperties] step by step, the way the
 * application's start fills them in.
 */
class PassportPropertiesBuilder {
    @JvmField
    val credentialsByEnvironment: MutableMap<Environment, PassportCredentials> = LinkedHashMap()

    @JvmField
    val masterCredentialsByEnvironment: MutableMap<Environment, PassportCredentials> = LinkedHashMap()

    @JvmField
    var backendHost: String? = null

    @JvmField
    var legacyBackendHost: String? = null

    @JvmField
    var okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()

    @JvmField
    var userAgreementUrl: String? = null

    @JvmField
    var privacyPolicyUrl: String? = null

    @JvmField
    var logger: Logger2? = null

    @JvmField
    val urlOverrides: MutableMap<Pair<ServiceType, Numbered>, String> = LinkedHashMap()

    @JvmField
    var applicationPackageName: String? = null

    @JvmField
    var applicationVersion: String? = null

    /**
     * Sets the client credentials for [environment], replacing any given before.
     */
    fun addCredentials(environment: PassportEnvironment, credentials: PassportCredentials): PassportPropertiesBuilder = apply {
        // Environment.from turns the public environment into the internal map key. Setting the
        // same key twice keeps the newest credentials, but the key keeps its first position in the
        // map.
        credentialsByEnvironment[Environment.from(environment)] = credentials
    }

    fun build(): PassportProperties = PassportProperties(
        credentialsByEnvironment.toMap(),
        masterCredentialsByEnvironment.toMap(),
        applicationPackageName,
        applicationVersion,
        backendHost,
        legacyBackendHost,
        okHttpClientBuilder,
        userAgreementUrl = userAgreementUrl,
        privacyPolicyUrl = privacyPolicyUrl,
        defaultLogger = logger,
        urlOverride = UrlOverrideStore(urlOverrides.toMap()),
    )
}
