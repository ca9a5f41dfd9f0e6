/*
 * Turns a challenge state into a report parameter named "state", adding detail only for the Needed
 * case.
 */
package com.yandex.passport.internal.report

import com.yandex.passport.internal.usecase.ChallengeUseCase

class AuthStateItem(state: ChallengeUseCase.State) : ReportParam {
    override val name = "state"
    /**
     * The when has no else branch, so adding a new State subtype stops this from compiling until
     * it is mapped here.
     */
    override val value: String = when (state) {
        ChallengeUseCase.State.Passed -> "passed"
        is ChallengeUseCase.State.Needed -> "needed:${state.url}"
        is ChallengeUseCase.State.Denied -> "denied"
    }
}
