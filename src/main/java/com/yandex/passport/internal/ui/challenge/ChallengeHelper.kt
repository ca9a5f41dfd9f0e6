package com.yandex.passport.internal.ui.challenge

import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.report.FamilyReport
import com.yandex.passport.internal.report.NamedValueItem
import com.yandex.passport.internal.report.UidItem
import com.yandex.passport.internal.ui.bouncer.reportEvent
import com.yandex.passport.internal.ui.common.web.WebController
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
) {

    /** Whether the risk check runs at all; when it is off every challenged action goes ahead. */
    fun isChallengeEnabled(): Boolean = challengeFeature.isEnabled()

    /**
     * Asks the risk check about [uid]. When it wants the challenge, the page it names is opened
     * signed in as the account (through the web session of [authorizationUrlUseCase]) and
     * returned as a web case that completes when the page comes back to the close url.
     */
    suspend fun checkChallenge(uid: Uid): Result<Check> = runCatching {
        val state = challengeUseCase.execute(uid).getOrThrow()
        reporter.reportEvent(FamilyReport.ChallengeReport.CheckState, UidItem(uid), NamedValueItem("state", state.toString()))
        when (state) {
            is ChallengeUseCase.State.Passed -> Check.Passed
            is ChallengeUseCase.State.Denied -> Check.Denied
            is ChallengeUseCase.State.Needed -> {
                val url = authorizationUrlUseCase.execute(
                    AuthUseCases.AuthorizationParams(uid, uiLanguageProvider.getUiLanguage(), state.url)
                ).getOrThrow()
                val webCase = ChallengeWebCase(url.urlString, baseUrlDispatcher.getCloseWebViewUrl(uid.environment))
                reporter.reportEvent(FamilyReport.ChallengeReport.Shown, UidItem(uid))
                Check.Web(webCase)
            }
        }
    }.onFailure { reporter.reportEvent(FamilyReport.ChallengeReport.ErrorReport, UidItem(uid), NamedValueItem("error", it.toString())) }

    /** What the risk check decided for one account. */
    sealed interface Check {
        object Passed : Check
        object Denied : Check
        data class Web(val webCase: WebController<Boolean>) : Check
    }
}
