package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.usecase.ChallengeUseCase
import com.yandex.passport.internal.usecase.SyncAccountsUseCase
import kotlinx.coroutines.runBlocking

internal class LogoutPerformer(
    private val challengeUseCase: ChallengeUseCase,
    private val logoutUseCase: SyncAccountsUseCase
) : MethodPerformer<RpcMethod.Logout> {

    override fun perform(method: RpcMethod.Logout): Result<Unit> {
        val uid = method.uidArgument.value
        return runBlocking {
            // The challenge must succeed first. Its failure is rethrown by getOrThrow, skips the
            // sync step and ends as the failed Result.
            runCatching<Unit> {
                challengeUseCase.execute(uid).getOrThrow()
                logoutUseCase.execute(uid).getOrThrow()
            }
        }
    }
}
