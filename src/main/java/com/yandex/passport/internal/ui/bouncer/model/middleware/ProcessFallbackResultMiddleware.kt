package com.yandex.passport.internal.ui.bouncer.model.middleware

import android.app.Activity
import android.content.Intent
import app.mvi.store.FlowOperator
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerEventReporter
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import com.yandex.passport.internal.ui.domik.DomikArguments
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * Reads the result of the native sign-in screens (ProcessFallbackResult): a sign-in goes on to be
 * verified (to its client token first when it came without one), with the phone number kept from
 * the page; a cancel cancels the bouncer; anything else ends it with the failure.
 */
internal class ProcessFallbackResultMiddleware(
    private val bouncerEventReporter: BouncerEventReporter,
) : FlowOperator<BouncerAction> {

    override fun transform(upstream: Flow<out BouncerAction>): Flow<BouncerAction> =
        upstream.filterIsInstance<BouncerAction.ProcessFallbackResult>().map { action ->
            when (action.code) {
                Activity.RESULT_OK -> action.data.signInArguments()?.let { arguments ->
                    val result = BouncerResult.Success(
                        masterAccount = arguments.masterAccount,
                        clientToken = arguments.identity,
                        loginAction = arguments.loginAction,
                        paymentAuthArguments = arguments.response,
                        additionalActionResponse = arguments.rawValue,
                        phoneNumber = action.data?.getStringExtra("phone-number") ?: bouncerEventReporter.additionalInfoSaver.phoneNumber,
                    )
                    if (result.clientToken == null) BouncerAction.ClientTokenRequired(result) else BouncerAction.VerifyResult(result)
                } ?: BouncerAction.ResultAction(BouncerResult.Exception(IllegalStateException("No sign-in in the result")))
                Activity.RESULT_CANCELED -> BouncerAction.ResultAction(BouncerResult.Cancelled)
                else -> BouncerAction.ResultAction(
                    BouncerResult.Exception(
                        action.data?.getSerializableExtra(EXTRA_EXCEPTION) as? Throwable
                            ?: IllegalStateException("Sign-in ended with code ${action.code}")
                    )
                )
            }
        }

    /** The sign-in the native screens put in their result, whatever its key. */
    private fun Intent?.signInArguments(): DomikArguments? {
        val extras = this?.extras ?: return null
        return extras.keySet().firstNotNullOfOrNull { key -> extras.get(key) as? DomikArguments }
    }

    private companion object {
        const val EXTRA_EXCEPTION = "exception"
    }
}
