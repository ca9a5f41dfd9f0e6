package com.yandex.passport.internal.ui.challenge.logout

import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.challenge.ChallengeModel
import com.yandex.passport.internal.ui.challenge.ChallengeSession
import com.yandex.passport.internal.usecase.DeleteAccountUseCase
import com.yandex.passport.internal.usecase.FindMasterAccountUseCase
import com.yandex.passport.internal.usecase.SyncAccountsUseCase

/** The logout component hands out its session under this name. */
internal typealias LogoutSession = LogoutPresenter

/**
 * Logs the account [uid] out once the challenge allows it: [LogoutMode.DROP_CLIENT_TOKEN] drops
 * this app's token (the account stays on the device), [LogoutMode.DROP_X_TOKEN] removes the
 * account from the device, for all apps.
 */
internal class LogoutPresenter(
    override val uid: Uid,
    viewModel: LogoutViewModel,
    challengeHelper: ChallengeHelper,
    private val logoutUseCase: SyncAccountsUseCase,
    private val behaviour: LogoutMode,
    private val findMasterAccountUseCase: FindMasterAccountUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
) : ChallengeSession(uid, viewModel, challengeHelper, true) {

    override suspend fun performChallengedAction(): ChallengeModel.Result.Finished {
        val result = when (behaviour) {
            LogoutMode.DROP_CLIENT_TOKEN -> logoutUseCase.execute(uid)
            LogoutMode.DROP_X_TOKEN -> findMasterAccountUseCase.execute(uid).mapCatching { account ->
                deleteAccountUseCase.execute(account).getOrThrow()
            }
        }
        return ChallengeModel.Result.Finished(result.isSuccess)
    }
}
