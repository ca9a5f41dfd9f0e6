/*
 * Suspends until the challenge web page yields its result, then forwards the outcome to the
 * model's event channel.
 */
package com.yandex.passport.internal.ui.challenge

import com.yandex.passport.internal.ui.common.web.WebController
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.ChallengeModelListenLambda(challengeSession: ChallengeModel, webCase: WebController<Boolean>) {

    val webResult = webCase.result.await()

    // On failure only finishFailEvent is sent; on success, Success is sent first, then whatever
    // the recheck returns.
    val event = if (!webResult) {
        challengeSession.finishFailEvent
    } else {
        challengeSession.eventChannel.send(ChallengeViewModel.Event.Success)
        challengeSession.checkAgainAndPerformChallengedAction()
    }
    challengeSession.eventChannel.send(event)
}
