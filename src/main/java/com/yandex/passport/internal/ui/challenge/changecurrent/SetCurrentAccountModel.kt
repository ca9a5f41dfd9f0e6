package com.yandex.passport.internal.ui.challenge.changecurrent

import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.challenge.ChallengeModel
import com.yandex.passport.internal.ui.challenge.ChallengeSession
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase

/**
 * Makes [uid] the current account once the challenge allows it. Only a change of account is
 * challenged: when [uid] is current already the check is skipped.
 */
internal class SetCurrentAccountModel(
    override val uid: Uid,
    viewModel: SetCurrentAccountViewModel,
    challengeHelper: ChallengeHelper,
    private val setCurrentAccountUseCase: SetCurrentAccountUseCase,
    currentAccountManager: CurrentAccountManager,
) : ChallengeSession(uid, viewModel, challengeHelper, currentAccountManager.getUid() != uid) {

    override suspend fun performChallengedAction(): ChallengeModel.Result.Finished =
        ChallengeModel.Result.Finished(setCurrentAccountUseCase.execute(uid).isSuccess)
}
