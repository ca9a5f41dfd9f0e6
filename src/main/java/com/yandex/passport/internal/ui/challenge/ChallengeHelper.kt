package com.yandex.passport.internal.ui.challenge

import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.features.ChallengeFeature
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.report.reporters.LoginReporter
import com.yandex.passport.internal.usecase.AuthUseCases
import com.yandex.passport.internal.usecase.ChallengeUseCase

/**
 * What the challenge screens share: the risk check of the backend ([ChallengeUseCase]), the
 * signed-in web page that passes it ([AuthUseCases]) and the [reporter] of their steps.
 */
internal class ChallengeHelper(
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val challengeUseCase: ChallengeUseCase,
    private val authorizationUrlUseCase: AuthUseCases,
    private val uiLanguageProvider: UiLanguageProvider,
    private val challengeFeature: ChallengeFeature,
    val reporter: LoginReporter,
)
