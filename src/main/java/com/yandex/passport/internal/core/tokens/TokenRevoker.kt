/*
 * Asks the backend chosen for the account's environment to revoke the account's credentials. A
 * response code outside the accepted range or any exception is sent to analytics and, when logging
 * is enabled, to the error log. Nothing is thrown back to the caller.
 */
package com.yandex.passport.internal.core.tokens

import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry

class TokenRevoker(
    databaseHelper: DatabaseHelper,
    private val clientChooser: ApiEnvironmentRegistry,
    private val eventReporter: EventReporter,
) {

    fun revokeToken(account: PassportAccount) {
        try {
            val code = clientChooser.getBackend(account.uid.environment).revoke(account.credentials)
            // The range is inclusive at both ends, so codes 200 through 300 pass silently; a 404,
            // for example, is tracked with response_code "404".
            if (code !in 200..300) {
                if (Log2.isEnabled()) {
                    Log2.log(LogLevel2.ERROR, null, "revoke token failed with response code $code")
                }
                eventReporter.analyticsTracker.trackEvent(
                    AnalyticsEvents.ErrorEvent.revokeTokenFailed,
                    mapOf("response_code" to "$code")
                )
            }
        } catch (ex: Exception) {
            // Failures from either getBackend or revoke land here, so the caller cannot tell
            // success from failure.
            eventReporter.analyticsTracker.trackError(AnalyticsEvents.ErrorEvent.revokeTokenException, ex)
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.ERROR, null, "revoke token failed with exception", ex)
            }
        }
    }
}
