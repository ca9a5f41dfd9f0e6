/*
 * Answers the web flow's URL questions by turning the given account data into an environment and
 * asking the base URL dispatcher for the matching address.
 */
package com.yandex.passport.internal.sloth

import app.bradenix.network.toEnvironment
import com.yandex.passport.common.account.AccountData
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.sloth.dependencies.AccountUrlProvider

internal class SlothBaseUrlProvider(
    private val baseUrlDispatcher: BaseUrlDispatcher,
) : AccountUrlProvider {
    override fun getAccountUrl(environment: AccountData): String {
        return baseUrlDispatcher.getUserIdUrl(environment.toEnvironment())
    }

    override fun getAccountUrlForPath(environment: AccountData, clientId: String): String {
        return baseUrlDispatcher.getAppLinkUrl(environment.toEnvironment(), clientId)
    }

    /**
     * Returns whatever the dispatcher gives as the web-am URL for that environment; no separate
     * host is derived from it.
     */
    override fun getAccountHost(environment: AccountData): String {
        return baseUrlDispatcher.getWebAmUrl(environment.toEnvironment())
    }
}
