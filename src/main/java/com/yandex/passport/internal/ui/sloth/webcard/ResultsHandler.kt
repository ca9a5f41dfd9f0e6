/*
 * Collects sloth login results and finishes the web card activity with the matching web card
 * result, while a back event shows the fatal error dialog instead of finishing. Close events and
 * successful logins both end as Dismissed, so the result kind alone does not tell them apart.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import app.bradenix.network.finishWithResult
import app.bradenix.network.toActivityResult
import com.yandex.passport.api.exception.PassportExceptionWrapper
import com.yandex.passport.sloth.BackEvent
import com.yandex.passport.sloth.CloseEvent
import com.yandex.passport.sloth.LoginResult
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.SlothExternalRedirectResult
import com.yandex.passport.sloth.SlothLoginResult
import com.yandex.passport.sloth.SlothPurposeUrlResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

internal suspend fun handleResults(
    results: Flow<LoginResult>,
    activity: WebCardSlothActivity
) {
    results.collect { result ->
        when (result) {
            // CloseEvent and BackEvent are matched by equality as single values, while the other
            // branches test types.
            CloseEvent ->
                activity.finishWithResult(
                    WebCardResult
                        .Dismissed
                        .toActivityResult()
                )

            is SlothErrorResult ->
                activity.finishWithResult(
                    WebCardResult
                        .Failed(PassportExceptionWrapper.create(result.errors))
                        .toActivityResult()
                )

            is SlothExternalRedirectResult ->
                activity.finishWithResult(
                    WebCardResult
                        .OpenUrl(result.url)
                        .toActivityResult()
                )

            is SlothLoginResult ->
                activity.finishWithResult(
                    WebCardResult
                        .Dismissed
                        .toActivityResult()
                )

            is SlothPurposeUrlResult ->
                activity.finishWithResult(
                    WebCardResult
                        .OpenUrlWithPurpose(result.url.urlString, result.purpose)
                        .toActivityResult()
                )

            // Back does not finish the activity here; it only opens the fatal error dialog, and
            // collection goes on with the next result. Any result type not listed reaches the else
            // branch and throws, ending the collection.
            BackEvent ->
                activity.showFatalErrorDialog()

            else ->
                throw UnsupportedOperationException("$result is not supported at web card sloth")
        }
    }
}
