package com.yandex.passport.sloth

import com.yandex.passport.sloth.data.AccountRequest
import com.yandex.passport.sloth.data.SlothLoginAction
import kotlinx.coroutines.CoroutineScope

/**
 * Signs in natively with the session cookie the web page left: on success the account is sent as
 * a SlothLoginResult, on failure the error is reported and FailedToProcessCurrentAuth is sent.
 */
internal class CookieAuthCoroutine(
    private val handler: WebAmUrlHandler,
    private val request: AccountRequest,
    private val url: String,
    private val analyticsFrom: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        handler.byCookieAuthorizer.fetchAccount(request, request.cookie).fold(
            onSuccess = { account ->
                handler.reporter.report(SlothEvent.SuccessEvent(analyticsFrom))
                handler.eventSender.sendResult(SlothLoginResult(account, account.uid, SlothLoginAction.EMPTY, null))
            },
            onFailure = { error ->
                handler.reporter.report(SlothEvent.ErrorEvent(error.message ?: ""))
                handler.eventSender.sendResult(FailedToProcessCurrentAuth)
            },
        )
    }
}
