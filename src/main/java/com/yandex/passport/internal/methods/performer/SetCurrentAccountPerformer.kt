package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.usecase.ChallengeUseCase
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase
import kotlinx.coroutines.runBlocking

/**
 * Makes the account of the method's uid the current one. As for logout, the challenge must pass
 * first: a denied one, or one that needs its page (which a method call cannot show), keeps the
 * current account, as the challenge screens do. An account that already is the current one is
 * left as it is.
 */
internal class SetCurrentAccountPerformer(
    private val challengeUseCase: ChallengeUseCase,
    private val currentAccountManager: CurrentAccountManager,
    val useCase: SetCurrentAccountUseCase,
) : MethodPerformer<RpcMethod.SetCurrentAccount> {

    override fun perform(method: RpcMethod.SetCurrentAccount): Result<Unit> {
        val uid = method.uidArgument.value
        if (currentAccountManager.getUid() == uid) return Result.success(Unit)
        return runBlocking {
            runCatching<Unit> {
                val state = challengeUseCase.execute(uid).getOrThrow()
                check(state == ChallengeUseCase.State.Passed) { "challenge not passed: $state" }
                useCase.execute(uid).getOrThrow()
            }
        }
    }
}
