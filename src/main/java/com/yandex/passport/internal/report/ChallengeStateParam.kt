/*
 * Reports a ChallengeStatus as "challenge_state", mapping each constant to its own name.
 */
package com.yandex.passport.internal.report

import com.yandex.passport.internal.ui.bouncer.model.ChallengeStatus

internal class ChallengeStateParam(challengeState: ChallengeStatus) : ReportParam {
    override val name: String = "challenge_state"

    /**
     * The when has no else branch, so a new ChallengeStatus constant fails to compile until it
     * gets a string here.
     */
    override val value: String = when (challengeState) {
        ChallengeStatus.UNKNOWN -> "UNKNOWN"
        ChallengeStatus.REQUIRED -> "REQUIRED"
        ChallengeStatus.PASSED -> "PASSED"
        ChallengeStatus.DENIED -> "DENIED"
        ChallengeStatus.NOT_NEEDED -> "NOT_NEEDED"
    }

    override fun shouldReport(): Boolean {
        return true
    }
}
