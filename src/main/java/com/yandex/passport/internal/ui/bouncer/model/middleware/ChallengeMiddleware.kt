package com.yandex.passport.internal.ui.bouncer.model.middleware

import app.mvi.store.FlowOperator
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import com.yandex.passport.internal.ui.bouncer.model.ChallengeStatus
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * Runs the risk check for the account of ChallengeRequired: passed (or the check turned off)
 * goes on as a finished challenge, a page to pass is shown (ShowChallenge), a denial or a failed
 * check ends the challenge unsuccessfully.
 */
internal class ChallengeMiddleware(
    private val challengeHelper: ChallengeHelper,
) : FlowOperator<BouncerAction> {

    override fun transform(upstream: Flow<out BouncerAction>): Flow<BouncerAction> =
        upstream.filterIsInstance<BouncerAction.ChallengeRequired>().map { action ->
            val passed = action.bouncerParameters.copy(challengeState = ChallengeStatus.PASSED)
            if (!challengeHelper.isChallengeEnabled()) {
                return@map BouncerAction.ChallengeFinished(passed, true)
            }
            when (val check = challengeHelper.checkChallenge(action.uid).getOrNull()) {
                is ChallengeHelper.Check.Passed -> BouncerAction.ChallengeFinished(passed, true)
                is ChallengeHelper.Check.Web -> BouncerAction.ShowChallenge(BouncerUiState.Challenge(check.webCase, action.uid))
                is ChallengeHelper.Check.Denied, null -> BouncerAction.ChallengeFinished(action.bouncerParameters, false)
            }
        }
}
