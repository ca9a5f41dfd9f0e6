package com.yandex.passport.internal.core.tokens

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.network.backend.requests.primaryName
import com.yandex.passport.internal.network.backend.requests.secondaryName
import com.yandex.passport.internal.network.client.BackendClient
import com.yandex.passport.internal.network.requester.RevokeTokenRequest

/**
 * Revokes [masterToken] at this backend, on behalf of the master client; returns the HTTP status
 * of the answer.
 */
internal fun BackendClient.revoke(masterToken: MasterToken): Int =
    execute(
        requestFactory.createPostRequest(
            RevokeTokenRequest(
                emptyMap(),
                masterCredentials.primaryName.orEmpty(),
                masterCredentials.secondaryName.orEmpty(),
                masterToken.value.orEmpty()
            )
        )
    ) { it.code }
