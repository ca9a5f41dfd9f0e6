package com.yandex.passport.internal.ui.challenge

import core.extras.common.logging.LogLevel
import core.extras.common.logging.Logger
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.ChallengeModelStartLambda(challengeSession: ChallengeModel) {

    // Checking isEnabled first skips building the log call when logging is off.
    if (Logger.isEnabled) {
        Logger.log(LogLevel.DEBUG, null, "Model started")
    }

    challengeSession.checkIfChallengeRequired()
}
