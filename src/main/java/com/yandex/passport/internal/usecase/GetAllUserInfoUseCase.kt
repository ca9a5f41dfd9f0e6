/*
 * Fetches a user's info with a master token and turns the response into a MegaUserInfo, which adds
 * an account upgrade status and a list of members. doExecute copies its Params into the request's
 * own Params and runs the request. On success it maps the completion status to an AccountExtras
 * value. A failed Result passes through map unchanged.
 */
package com.yandex.passport.internal.usecase

import app.usecase.ResultUseCase
import com.yandex.passport.api.AccountExtras
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest
import kotlinx.coroutines.withContext

internal class GetAllUserInfoUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val getUserInfoRequest: GetUserInfoRequest,
) : ResultUseCase<GetAllUserInfoUseCase.Params, GetAllUserInfoUseCase.MegaUserInfo>(coroutineDispatchers.io) {

    override suspend fun doExecute(params: Params): Result<MegaUserInfo> {
        val requestParams = GetUserInfoRequest.Params(
            params.masterToken, params.environment,
            params.needChildren, params.needCompletionStatus,
            params.language, params.eTag
        )
        // The request runs under its own coroutineDispatcher, not under the io dispatcher handed
        // to ResultUseCase.
        return withContext(getUserInfoRequest.coroutineDispatcher) {
            getUserInfoRequest.run(requestParams)
        }.map { result ->
            MegaUserInfo(
                result.userInfo,
                result.completeStatus?.let { status ->
                    when {
                        // Branches are tried in order, so a status that is both required and
                        // recommended gives REQUIRED. A null completeStatus leaves the upgrade
                        // status null.
                        status.isCompletionRequired -> AccountExtras.REQUIRED
                        status.isCompletionRecommended -> AccountExtras.NEEDED
                        // SKIPPED needs an account that is not complete and whose completion is
                        // available but neither required nor recommended. A complete account falls
                        // through to NOT_NEEDED.
                        !status.isComplete && status.isCompletionAvailable -> AccountExtras.SKIPPED
                        else -> AccountExtras.NOT_NEEDED
                    }
                },
                result.members,
            )
        }
    }

    data class Params(
        val masterToken: MasterToken,
        val environment: Environment,
        val needChildren: Boolean,
        val needCompletionStatus: Boolean,
        val language: String?,
        val eTag: String?,
    )

    data class MegaUserInfo(
        val userInfo: UserInfo,
        val passportAccountUpgradeStatus: AccountExtras?,
        val members: List<GetChildrenInfoRequest.Member>,
    )
}
