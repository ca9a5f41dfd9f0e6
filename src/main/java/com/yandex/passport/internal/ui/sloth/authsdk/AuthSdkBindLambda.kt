/*
 * Connects an auth SDK activity to its view model and turns the view model's events into activity
 * results. One coroutine binds the component's params and shows the returned data in the slab UI.
 * Two collectors run in the caller's context. The command collector handles account choice and
 * relogin, and the results collector handles close, login, fatal error and error results. Each
 * handled case finishes the activity through finishWithResult, except a fatal error, which shows a
 * dialog first.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import androidx.appcompat.app.AlertDialog
import com.yandex.passport.R
import com.yandex.passport.api.exception.PassportExceptionWrapper
import com.yandex.passport.internal.ui.sloth.webcard.WebCardResult
import com.yandex.passport.sloth.CloseEvent
import com.yandex.passport.sloth.FatalError
import com.yandex.passport.sloth.LoginSuccess
import com.yandex.passport.sloth.SlothAuthEvent
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.data.SlothScreen
import com.yandex.passport.sloth.ui.SlothUiData
import com.yandex.passport.sloth.data.SlothParams2
import app.bradenix.network.finishWithResult
import app.bradenix.network.toUidFromAccount
import com.yandex.passport.internal.ui.sloth.webcard.webCardResultToActivityResult
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class AuthSdkBindLambda(
    private val activity: AuthSdkSlothActivity
) {
    /**
     * Only the results collector's Job is returned, so cancelling it leaves the bind and command
     * coroutines running.
     */
    suspend fun invokeSuspend(scope: CoroutineScope): Job {
        // The caller's context is captured so that both collectors run there rather than in the
        // scope passed in.
        val context = coroutineContext
        scope.launch {
            val params = activity.component.params
            val data = activity.viewModel.bind(params)
            activity.component.ui.slabProvider.ui.showData(SlothUiData(data))
        }
        val commandRequests = activity.viewModel.commandRequests
        CoroutineScope(context).launch {
            commandRequests.collect {
                // Both account events cast params.screen to AuthSdkParams, so any other screen
                // type throws ClassCastException here.
                if (it == SlothAuthEvent.Instance) {
                    finishWithResult(activity, authSdkResultToActivityResult(AuthSdkResult.ChooseAccount((activity.component.params.screen as SlothParams2.AuthSdkParams).selectedUid.toUidFromAccount())))
                } else if (it is SlothAuthEvent.Relogin) {
                    finishWithResult(activity, authSdkResultToActivityResult(AuthSdkResult.Relogin((activity.component.params.screen as SlothParams2.AuthSdkParams).selectedUid.toUidFromAccount())))
                } else {
                    // SAML, social, phone-number and delete-account events throw
                    // UnsupportedOperationException, which ends this collector.
                    when (it) {
                        SlothAuthEvent.Instance, is SlothAuthEvent.Relogin -> {
                        }
                        is SlothAuthEvent.SamlSsoAuth, is SlothAuthEvent.SocialAuth, is SlothAuthEvent.StorePhoneNumber, is SlothAuthEvent.DeleteAccountAuth -> throw UnsupportedOperationException("$it is not supported at auth sdk sloth")
                    }
                }
            }
        }
        val results = activity.viewModel.results
        return CoroutineScope(context).launch {
            results.collect {
                // Closing is reported as AuthSdkResult.Cancelled.
                if (it == CloseEvent) {
                    finishWithResult(activity, authSdkResultToActivityResult(AuthSdkResult.Cancelled))
                } else if (it is LoginSuccess) {
                    finishWithResult(activity, authSdkResultToActivityResult(AuthSdkResult.Success(it.accessToken, it.tokenType, it.expiresIn)))
                } else if (it == FatalError) {
                    val dialog = AlertDialog.Builder(activity).apply {
                        setTitle(R.string.passport_fatal_error_dialog_text)
                        setMessage(R.string.passport_error_unknown)
                        setCancelable(false)
                        setPositiveButton(R.string.passport_fatal_error_dialog_button, FinishOnClickListener(activity))
                    }.create()
                    dialog.show()
                } else if (it is SlothErrorResult) {
                    // The errors are wrapped and reported through the web card result mapping, not
                    // authSdkResultToActivityResult.
                    finishWithResult(activity, webCardResultToActivityResult(WebCardResult.Failed(PassportExceptionWrapper.wrap(it.errors))))
                } else {
                    throw UnsupportedOperationException("$it is not supported at auth sdk sloth")
                }
            }
        }
    }
}
