/*
 * Gets an auth code for a child account on behalf of a parent account stored on the device, and
 * runs on the io dispatcher. Client credentials are looked up for the parent uid's environment,
 * and the parent account is looked up in a fresh accounts snapshot. Both are passed with the child
 * uid to the backend request, whose Result is returned as is.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.api.exception.CredentialsNotFoundException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.AuthCode
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentRequest
import com.yandex.passport.internal.properties.PassportProperties
import app.usecase.ResultUseCase

internal class GetChildCodeByUidParentUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val getChildCodeByUidParentRequest: GetChildCodeByUidParentRequest,
    private val properties: PassportProperties,
    private val accountsRetriever: AccountsRetriever
) : ResultUseCase<GetChildCodeByUidParentUseCase.Params, AuthCode>(coroutineDispatchers.io) {

    data class Params(
        val childUid: Uid, val parentUid: Uid
    )

    override suspend fun doExecute(params: Params): Result<AuthCode> {
        /**
         * The environment comes from the parent uid, so the credentials and the backend call both
         * target the parent's environment, whatever the child uid holds.
         */
        val environment = params.parentUid.environment
        /**
         * Credentials are checked before the account lookup, so a missing configuration surfaces
         * as CredentialsNotFoundException even when the uid is also unknown.
         */
        val applicationDetails = properties.getCredentials(
            environment
        ) ?: throw CredentialsNotFoundException(environment)
        val account = accountsRetriever.getAccountsSnapshot().getAccountByUid(params.parentUid)
            ?: throw UidNotFoundException(params.parentUid)
        return getChildCodeByUidParentRequest.execute(
            GetChildCodeByUidParentRequest.Params(
                account.credentials,
                environment,
                applicationDetails,
                params.childUid
            )
        )
    }
}
