package com.yandex.passport.internal.usecase

import app.usecase.ResultUseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.common.ui.lang.languageOf
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest

internal open class GetSuggestedLanguageUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val uiLanguageProvider: UiLanguageProvider,
    private val suggestedLanguageRequest: SuggestedLanguageRequest
) : ResultUseCase<GetSuggestedLanguageUseCase.Params, String>(coroutineDispatchers.io) {

    override suspend fun doExecute(params: Params): Result<String> {
        // trackId may be null and is passed as is; the language comes from the current UI locale.
        val result = suggestedLanguageRequest.execute(
            SuggestedLanguageRequest.Params(
                params.environment,
                params.trackId,
                uiLanguageProvider.getUiLanguage().languageOf()
            )
        )
        // A failed request passes through unchanged; an exception while reading the language also
        // becomes a failure.
        return result.mapCatching { it.language }
    }

    data class Params(
        val environment: Environment,
        val trackId: String?
    )
}
