/*
 * Supplies PlatformConfig values by passing each read on to BuildCredentials or to AppConfig and
 * its facade, so nothing is cached and every read sees current values.
 */
package app.config

import auth.model.PlatformConfig

/**
 * сбор информации о приложении для [PlatformConfig]
 *
 * часть информации об окружении передаётся из [AppConfig]
 */
class DeeplinkConfig(
    override val deeplinkSchema: List<String>,
    private val appConfig: AppConfig,
    private val buildCredentials: BuildCredentials
) : PlatformConfig {

    override val buildType: String
        get() = buildCredentials.buildType

    override val appAgentName: String
        get() = appConfig.appFacade.appAgentName

    override val buildNumber: String
        get() = buildCredentials.buildNumber

    override val versionName: String
        get() = buildCredentials.versionName

    /**
     * Resolved again on each read through AppConfig.resolveProxyUrl, which goes through the proxy
     * holder.
     */
    override val proxyUrl: String
        get() = appConfig.resolveProxyUrl()

    override val whitelabelId: String
        get() = appConfig.appFacade.whitelabelId
}
