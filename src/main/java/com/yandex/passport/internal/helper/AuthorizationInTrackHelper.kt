package com.yandex.passport.internal.helper

import android.content.Context
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry

/**
 * Signs a stored account in within a track opened elsewhere (on another device or in a web page),
 * through the backend of the account's environment.
 */
class AuthorizationInTrackHelper(
    private val context: Context,
    private val clientChooser: ApiEnvironmentRegistry,
    private val accountsRetriever: AccountsRetriever,
)
