package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.properties.LoginProperties

/**
 * Defaults give the starting state: a loading screen that cannot be cancelled and no result yet.
 */
internal data class BouncerState(
    val uiState: BouncerUiState = BouncerUiState.Loading(canCancel = false),
    val result: BouncerResult = BouncerResult.Initial,
    val loginProperties: LoginProperties? = null,
    val bouncerParameters: BouncerParameters? = null,
    val challengeState: ChallengeStatus = ChallengeStatus.UNKNOWN,
    val phoneNumber: String? = null
)
