package com.yandex.passport.internal.core.linkage

import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry

/**
 * Refreshes the linkage state of accounts from the backend and stores it with [linkageUpdater].
 */
class LinkageRefresher(
    private val clientChooser: ApiEnvironmentRegistry,
    private val linkageUpdater: LinkageUpdater,
)
