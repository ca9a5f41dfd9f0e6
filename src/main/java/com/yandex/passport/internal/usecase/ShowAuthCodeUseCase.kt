/*
 * Builds an auth url for a uid as a Result and wraps that use case for retrying. doExecute runs
 * its steps inside runCatching, so an exception from parsing, restoring or the profile helper
 * becomes a failed Result instead of being thrown. ShowAuthCodeConfig hands the use case to
 * RetryingUseCase with fixed retry settings.
 */
package com.yandex.passport.internal.usecase

import android.net.Uri
import app.time.TimeSpan
import app.usecase.ResultUseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.RetryStrategy
import com.yandex.passport.common.domain.RetryingUseCase
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.helper.PersonProfileHelper
import com.yandex.passport.internal.network.UrlRestorer

/**
 * Restores the url for the given uid, passes it through the person profile helper
 * and drops its "mode" query parameter.
 */
internal class ShowAuthCodeUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val urlRestorer: UrlRestorer,
    private val personProfileHelper: PersonProfileHelper,
) : ResultUseCase<ShowAuthCodeUseCase.Params, CommonUrl>(coroutineDispatchers.io) {

    override suspend fun doExecute(params: Params): Result<CommonUrl> {
        return runCatching {
            // The incoming url string is parsed as a Uri and turned back into a string before it
            // is restored for uid.value.
            val url = Uri.parse(params.url.urlString).toString()
            val uri = urlRestorer.restore(params.uid.value, url)
            personProfileHelper.getAuthUrl(params.uid, uri.toString())
                .let { CommonUrl.fromUri(it) }
                .removeQueryParameter("mode")
        }
    }

    data class Params(
        val url: CommonUrl,
        val uid: Uid,
    )

    class ShowAuthCodeConfig(
        coroutineDispatchers: CoroutineDispatchers,
        showAuthCodeUseCase: ShowAuthCodeUseCase,
    ) : RetryingUseCase<Params, CommonUrl>(coroutineDispatchers.io, showAuthCodeUseCase) {
        /**
         * These three settings override RetryingUseCase's members: a one-second timeout, a
         * constant strategy and 30 retries. Because they are vars, an instance can change them.
         */
        override var timeout = TimeSpan(seconds = 1)
        override var strategy: RetryStrategy = RetryStrategy.CONSTANT
        override var retryCount: Int = 30
    }
}
