/*
 * Connects a StandaloneSlothActivity to its view model by launching three coroutines. The first
 * binds the component params and pushes the result into the slab screen. The second collects
 * command requests. The third collects results and turns each one into a finished activity, a
 * dialog or an activity result. Only the third coroutine's Job is returned; the other two Jobs are
 * not kept.
 */
package com.yandex.passport.internal.ui.sloth

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.yandex.passport.R
import com.yandex.passport.api.LoginResult
import com.yandex.passport.api.exception.PassportExceptionWrapper
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.sloth.CloseEvent
import com.yandex.passport.sloth.FatalErrorEvent
import com.yandex.passport.sloth.SlothAuthEvent
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.SlothLoginResult
import com.yandex.passport.sloth.ui.SlothUiData
import app.bradenix.network.finishWithResult
import app.bradenix.network.toActivityResult
import app.bradenix.network.toBouncerMode
import app.bradenix.network.toUidFromAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BindCoroutine internal constructor(
    private val activity: StandaloneSlothActivity
) {

    fun invoke(mainScope: CoroutineScope): Job {
        // This is only mainScope's context, so scopes built from it use the same dispatcher and
        // the same parent Job, and are cancelled together with mainScope.
        val bgScope = mainScope.coroutineContext
        val slothViewModel = StandaloneSlothActivity.getViewModel(activity)
        mainScope.launch {
            // The screen update runs in the same coroutine after bind returns, so it writes into
            // the provider's lazily built screen only once the bound UI exists.
            val ui = slothViewModel.bind(activity.component.params)
            activity.component.ui.slabProvider.ui
                .update(SlothUiData(ui))
        }

        val events = slothViewModel.commandRequests
        CoroutineScope(bgScope).launch {
            // Any event kind in the first branch throws, and the throw ends this collector's
            // coroutine.
            events.collect { event ->
                when (event) {
                    is SlothAuthEvent.Relogin,
                    is SlothAuthEvent.DeleteAccountAuth,
                    is SlothAuthEvent.SamlSsoAuth,
                    is SlothAuthEvent.SocialAuth,
                    is SlothAuthEvent.StorePhoneNumber ->
                        throw UnsupportedOperationException("$event is not supported at standalone sloth")
                    SlothAuthEvent.Instance -> {
                        // Sets the result code 666 with no data Intent before finishing.
                        activity.setResult(666)
                        activity.finish()
                    }
                }
            }
        }

        val slothResults = slothViewModel.results
        return CoroutineScope(bgScope).launch {
            slothResults.collect { slothResult ->
                when (slothResult) {
                    // Finishes without setting a result here.
                    CloseEvent -> {
                        activity.finish()
                    }
                    FatalErrorEvent -> {
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(R.string.passport_fatal_error_dialog_text)
                        builder.setMessage(R.string.passport_error_unknown)
                        // With cancel disabled, the positive button is the only way to dismiss the
                        // dialog, and pressing it finishes the activity.
                        builder.setCancelable(false)
                        builder.setPositiveButton(
                            R.string.passport_fatal_error_dialog_button,
                            DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                                dialog as AlertDialog
                                activity.finish()
                            })
                        val dialog = builder.create()
                        dialog.show()
                    }
                    is SlothLoginResult -> {
                        // The account must be a PassportAccount, or the cast throws. The uid,
                        // account type, login action as a bouncer mode and the additional response
                        // become LoggedIn.
                        finishWithResult(
                            activity,
                            LoginResult.LoggedIn(
                                slothResult.uid.toUidFromAccount(),
                                (slothResult.account as PassportAccount).accountType,
                                slothResult.loginAction.toBouncerMode(),
                                slothResult.additionalActionResponse
                            ).toActivityResult(),
                        )
                    }

                    is SlothErrorResult ->
                        finishWithResult(
                            activity,
                            LoginResult.Failed(PassportExceptionWrapper.fromErrors(slothResult.errors)).toActivityResult()
                        )
                    else -> throw UnsupportedOperationException("$slothResult is not supported at standalone sloth")
                }
            }
        }
    }
}
