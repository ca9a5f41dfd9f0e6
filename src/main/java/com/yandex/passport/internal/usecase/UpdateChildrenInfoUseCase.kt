/*
 * Fetches an account's children info with its master token and environment, on the IO dispatcher,
 * and stores the returned members under the account id.
 */
package com.yandex.passport.internal.usecase

import app.usecase.ResultUseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest

internal class UpdateChildrenInfoUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val getChildrenInfoRequest: GetChildrenInfoRequest,
    private val databaseHelper: DatabaseHelper
) : ResultUseCase<AuthAccount, Unit>(coroutineDispatchers.io) {

    /**
     * The final map discards the response so callers get only success or the request's failure,
     * and the database is written only on success.
     */
    override suspend fun doExecute(params: AuthAccount): Result<Unit> {
        return getChildrenInfoRequest.execute(
            GetChildrenInfoRequest.Params(params.masterToken, params.uid.environment)
        ).onSuccess {
            databaseHelper.updateChildren(params.accountId, it.members)
        }.map { }
    }
}
