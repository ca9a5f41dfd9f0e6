/*
 * Resolves service URLs per environment by trying sources in a fixed order: an override from the
 * properties' override store, then the first flag backup that builds into a valid URL, then a
 * hard-coded per-environment default. Overrides and backups are returned as given, while the
 * defaults are templates whose %s gets a domain zone, the language or the client id. Any
 * environment other than the five listed makes the default branch throw IllegalStateException.
 */
package com.yandex.passport.internal.network

import com.yandex.passport.api.ServiceType
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.properties.PassportProperties

/**
 * Default implementation of [BaseUrlDispatcher]
 */
internal open class DefaultBaseUrlDispatcher(
    private val properties: PassportProperties,
    private val flagRepository: FlagResolverChain
) : BaseUrlDispatcher {

    /**
     * Read once at construction; each getter that supports overrides looks up its service type
     * paired with the requested environment here first.
     */
    private val overrides = properties.urlOverride

    override fun getSocialUrl(environment: Environment): String {
        return overrides.resolveOverride(ServiceType.SOCIAL to environment)
            ?: flagRepository.resolve(
                PassportFlags.UrlBackupFlags.socialUrlBackup
            ).mapNotNull { tryBuildUrl(it) }
                .firstOrNull()
            ?: when (environment) {
                Environment.PRODUCTION -> "https://social.yandex.%s"
                Environment.TESTING -> "https://social-test.yandex.%s"
                Environment.RC -> "https://social.yandex.%s"
                // Team environments have no social host here, so callers get an empty string.
                Environment.TEAM_PRODUCTION, Environment.TEAM_TESTING -> ""
                else ->
                    error("Unknown environment $environment")
            }.format("ru")
    }

    private fun tryBuildUrl(backup: String): String? {
        val url = when {
            backup.startsWith("http") -> backup
            else -> "https://$backup"
        }
        return CommonUrl(url).takeIf { it.isValid() }?.urlString
    }

    override fun getBackendUrl(environment: Environment): String {
        return overrides.resolveOverride(ServiceType.BACKEND to environment)
            ?: flagRepository.resolve(
                PassportFlags.UrlBackupFlags.backendUrlBackup
            ).mapNotNull { tryBuildUrl(it) }
                .firstOrNull()
            ?: when (environment) {
                // A non-blank backendHost from the properties replaces the default production
                // proxy host, with https prepended.
                Environment.PRODUCTION ->
                    if (properties.backendHost.isNullOrBlank()) {
                        "https://mobileproxy.passport.yandex.net"
                    } else {
                        "https://${properties.backendHost}"
                    }
                Environment.TESTING -> "https://mobileproxy-test.passport.yandex.net"
                Environment.RC -> "https://mobileproxy-rc.passport.yandex.net"
                Environment.TEAM_PRODUCTION ->
                    "https://mobileproxy-yateam.passport.yandex.net"
                Environment.TEAM_TESTING ->
                    "https://mobileproxy-yateam-test.passport.yandex.net"
                else ->
                    error("Unknown environment: $environment")
            }
    }

    override fun getFrontendUrl(environment: Environment, language: String?): String {
        return overrides.resolveOverride(ServiceType.FRONTEND to environment)
            ?: flagRepository.resolve(
                PassportFlags.UrlBackupFlags.frontendUrlBackup
            ).mapNotNull { tryBuildUrl(it) }
                .firstOrNull()
            ?: when (environment) {
                Environment.PRODUCTION -> "https://passport.yandex.%s"
                Environment.TESTING -> "https://passport-test.yandex.%s"
                Environment.RC -> "https://passport-rc.yandex.%s"
                Environment.TEAM_PRODUCTION -> "https://passport.yandex-team.ru"
                Environment.TEAM_TESTING -> "https://passport-test.yandex-team.ru"
                else ->
                    error("Unknown environment $environment")
            }.format(language ?: "ru")
    }

    override fun getAppLinkUrl(environment: Environment, clientId: String): String {
        return overrides.resolveOverride(ServiceType.APP_LINK to environment)
            ?: flagRepository.resolve(
                PassportFlags.UrlBackupFlags.applinkUrlBackup
            ).mapNotNull { tryBuildUrl(it) }
                .firstOrNull()
            ?: when (environment) {
                Environment.PRODUCTION -> "https://yx%s.oauth.yandex.ru"
                Environment.TESTING -> "https://yx%s.oauth-test.yandex.ru"
                Environment.RC -> "https://yx%s.oauth-rc.yandex.ru"
                Environment.TEAM_PRODUCTION, Environment.TEAM_TESTING -> ""
                else ->
                    error("Unknown environment $environment")
            }.format(clientId)
    }

    override fun getCloseWebViewUrl(environment: Environment): String {
        val uri = CommonUrl.parseUri(getFrontendUrl(environment))
            .buildUpon()
            .appendEncodedPath("closewebview")
            .build()
        return CommonUrl.from(uri).urlString
    }

    override fun getYandexUrl(): String {
        return "https://yandex.%s".format("ru")
    }

    override fun getUserIdUrl(environment: Environment): String {
        // Returns the same URL for every environment; the argument is not read.
        return "https://yandex.ru/user-id"
    }

    override fun getWebAmUrl(environment: Environment): String {
        // A WebAm URL from the properties sits between the flag backups and the defaults; it gets
        // https when it lacks a scheme and, unlike overrides and backups, is not validated.
        return overrides.resolveOverride(ServiceType.WEBAM to environment)
            ?: flagRepository.resolve(
                PassportFlags.UrlBackupFlags.webAmUrlBackup
            ).mapNotNull { tryBuildUrl(it) }
                .firstOrNull()
            ?: properties.webAmUrl?.let {
                when (it.contains("://")) {
                    true -> it
                    false -> "https://$it"
                }
            }
            ?: run {
                val base = when (environment) {
                    Environment.PRODUCTION -> "https://passport.yandex.%s"
                    Environment.TESTING -> "https://passport-test.yandex.%s"
                    Environment.RC -> "https://passport-rc.yandex.%s"
                    // Team environments use the team passport hosts, with
                    // "/am" appended.
                    Environment.TEAM_PRODUCTION -> "https://passport.yandex-team.ru"
                    Environment.TEAM_TESTING -> "https://passport-test.yandex-team.ru"
                    else ->
                        error("Unknown environment $environment")
                }.format("ru")
                "$base/am"
            }
    }
}
