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
            // The challenge must pass first. Its failure, a denial or a challenge that needs its
            // page (which a method call cannot show) skips the logout and ends as the failed Result.
            runCatching<Unit> {
                val state = challengeUseCase.execute(uid).getOrThrow()
                check(state == ChallengeUseCase.State.Passed) { "challenge not passed: $state" }
                logoutUseCase.execute(uid).getOrThrow()
            }
        }
    }
}
