/*
 * Starts the challenge model: it logs a debug line when logging is enabled, then checks whether a
 * challenge is required.
 */
package com.yandex.passport.internal.ui.challenge

import app.logging.LogLevel2
import app.logging.Log2
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.ChallengeModelStartLambda(challengeSession: ChallengeModel) {

    if (Log2.isEnabled()) {
        Log2.log(LogLevel2.DEBUG, null, "Model started")
    }

    challengeSession.checkIfChallengeRequired()
}
