/*
 * Gathers build flags, the proxy URL and the account type from the build credentials, the app
 * facade and the proxy holder.
 */
package app.config

import app.account.AccountType
import app.bradenix.api.ProxyHolder
import app.facade.AppFacade

/**
 * сбор информации о приложении и сопутствующих данных
 */
class AppConfig(
    val buildCredentials: BuildCredentials,
    val appFacade: AppFacade,
    val proxyHolder: ProxyHolder
) {

    /**
     * Both build flags are read once, at construction, so later changes in BuildCredentials don't
     * reach them.
     */
    val isTestBuild = buildCredentials.isTestBuild

    val isDebugBuild = buildCredentials.isDebugBuild

    /**
     * Runs the proxy holder's base URL through the facade's resolver, reading both again on each
     * call.
     */
    fun resolveProxyUrl(): String {
        return appFacade.resolveUrl(proxyHolder.getUrls().baseUrl)
    }

    val accountType: AccountType
        get() {
            // Looked up on every read, and an accountName that matches no AccountType throws
            // IllegalStateException.
            return AccountType.values().find {
                it.accountName == buildCredentials.accountName
            } ?: throw IllegalStateException("unknown account type. only phonish and neophonish allowed")
        }
}
