/*
 * Fetches the permissions a client app asks for on the chosen account and turns the outcome into
 * the next flow state. The suggested language is resolved first, then passed with the presenter's
 * auth request data to the backend. Success yields an AccountResultStep. A PassportException
 * reports the event, posts an intent for native handling with request code 400 and yields an
 * EntityResultStep. IO, JSON and network failures go to presenter.handleError and yield null.
 */
package com.yandex.passport.internal.ui.authsdk

import android.os.Parcelable
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.report.reporters.AccountReportEvent
import com.yandex.passport.internal.ui.base.LaunchIntentProvider
import com.yandex.passport.internal.usecase.GetSuggestedLanguageUseCase
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.parcelize.Parcelize
import org.json.JSONException

@Parcelize
internal class MasterAccountState(override val masterAccount: PassportAccount) : AuthSdkState(), Parcelable {
    override fun execute(presenter: AuthSdkPresenter): AuthSdkState? = try {
        // runBlocking bridges the suspend use case into this synchronous execute and holds the
        // calling thread until the language is known.
        val suggestedLanguage = runBlocking {
            presenter.suggestedLanguageUseCase.execute(
                GetSuggestedLanguageUseCase.SuggestedLanguageParams(masterAccount.uid.environment, null)
            )
        }
        val result = presenter.backendClient.fetchPermissions(
            masterAccount.credentials,
            presenter.authRequestData.clientId,
            presenter.authRequestData.responseType,
            suggestedLanguage,
            presenter.authRequestData.callerAppId,
            presenter.authRequestData.callerFingerprint,
            presenter.authRequestData.turboAppIdentifier,
            presenter.authRequestData.requestedScopes()
        )
        AccountResultStep(result, masterAccount)
    } catch (e: PassportException) {
        presenter.reporter.report(masterAccount, AccountReportEvent.AUTH_SDK_NATIVE)
        val uid = masterAccount.uid
        // The intent is built lazily: the provider keeps a lambda that calls uid.router with the
        // presenter when the intent is needed.
        val launchIntentProvider = LaunchIntentProvider(
            { uid.router(presenter) },
            RESULT_SHOW_NATIVE_AM
        )
        presenter.launchIntentEvent.postValue(launchIntentProvider)
        EntityResultStep(masterAccount.uid, true)
    } catch (e: IOException) {
        presenter.handleError(e, masterAccount)
        null
    } catch (e: JSONException) {
        presenter.handleError(e, masterAccount)
        null
    } catch (exception: NetworkException) {
        presenter.handleError(exception, masterAccount)
        null
    }
}

private const val RESULT_SHOW_NATIVE_AM = 400
