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
) : ResultUseCase<GetSuggestedLanguageUseCase.SuggestedLanguageParams, String>(coroutineDispatchers.io) {

    override suspend fun doExecute(params: SuggestedLanguageParams): Result<String> {
        // trackId may be null and is passed as is; the language is the caller's, else the current UI locale's.
        val result = suggestedLanguageRequest.execute(
            SuggestedLanguageRequest.Params(
                params.environment,
                params.trackId,
                params.autoDetectedLanguage ?: uiLanguageProvider.getUiLanguage().languageOf()
            )
        )
        // A failed request passes through unchanged; an exception while reading the language also
        // becomes a failure.
        return result.mapCatching { it.language }
    }

    /**
     * Looks the language up in the caller's own context, without switching to [dispatcher].
     */
    suspend fun run(params: SuggestedLanguageParams): Result<String> = doExecute(params)

    /**
     * [autoDetectedLanguage], where the caller knows one, is sent instead of the UI language.
     */
    data class SuggestedLanguageParams @JvmOverloads constructor(
        val environment: Environment,
        val trackId: String? = null,
        val autoDetectedLanguage: String? = null,
    )

    companion object {
        /** [SuggestedLanguageParams] under the name some use cases build it by. */
        @Suppress("FunctionName")
        fun Params(environment: Environment, trackId: String?): SuggestedLanguageParams =
            SuggestedLanguageParams(environment, trackId)
    }
}

/**
 * The name some use cases take [GetSuggestedLanguageUseCase] under.
 */
internal typealias SuggestedLanguageUseCase = GetSuggestedLanguageUseCase
