/*
 * Waits for an SMS code and returns it as the command result. performCommand registers a local
 * broadcast receiver for the code-received action, starts the SMS retriever through the helper,
 * then suspends on a deferred that the receiver completes. The code is read from the helper's
 * preference storage, not from the broadcast intent. Once the deferred completes, by result or by
 * cancellation, the receiver is unregistered in a coroutine launched on a scope from
 * coroutineScopes.
 */
package com.yandex.passport.internal.sloth.performers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util.either.Either
import app.logging.Log2
import app.logging.LogLevel2 as LogLevel
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.ParamCommand
import com.yandex.passport.sloth.command.StringResult
import com.yandex.passport.sloth.data.SlothParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

class GetSmsCommandPerformer(
    private val context: Context,
    private val smsRetrieverHelper: SmsRetrieverHelper,
    private val reporter: DomikStatefulReporter,
    private val coroutineScopes: CoroutineScopes
) : ParamCommand<Unit> {

    /**
     * Lazy, so the manager is fetched on first use; the same instance serves both registerReceiver
     * and unregisterReceiver.
     */
    private val localBroadcastManager = lazy { LocalBroadcastManager.getInstance(context) }

    override suspend fun performCommand(
        params: SlothParams,
        data: Unit
    ): Either<CommandResult, CommandError> {
        // Making the caller's Job the parent means cancelling the command also cancels the
        // deferred, which still fires invokeOnCompletion and so unregisters the receiver.
        val deferred = CompletableDeferred<Either<CommandResult, CommandError>>(coroutineContext[Job])
        val receiver = SmsReceiver {
            if (Log2.isEnabled()) {
                Log2.log(LogLevel.DEBUG, null, "Internal broadcast about SMS received")
            }
            reporter.reportScreenEvent(
                DomikStatefulReporter.Screen.SMS_CODE_ENTRY,
                DomikStatefulReporter.Event.SMS_RETRIEVER_TRIGGERED
            )
            reporter.reportScreenEvent(
                DomikStatefulReporter.Screen.NONE,
                DomikStatefulReporter.Event.WEBAM_SMS_RECEIVED
            )
            // A missing code ends the command with NoCodeInSmsError instead of waiting for another
            // broadcast; only the first complete call counts, so later broadcasts before
            // unregistering change nothing.
            val smsCode = smsRetrieverHelper.preferenceStorage.smsCode
            if (smsCode != null) {
                deferred.complete(Either.Left(StringResult(smsCode)))
            } else {
                if (Log2.isEnabled()) {
                    Log2.log(LogLevel.ERROR, null, "We received SMS meant for us, but there was no code in it")
                }
                deferred.complete(Either.Right(CommandError.NoCodeInSmsError))
            }
        }

        // The receiver is registered before the retriever starts, so a broadcast sent as soon as
        // retrieval begins is not missed.
        localBroadcastManager.value.registerReceiver(
            receiver,
            IntentFilter("com.yandex.passport.internal.SMS_CODE_RECEIVED")
        )
        smsRetrieverHelper.startSmsRetriever()
        // The handler only launches the unregister call on the scope from getScope(true) and does
        // not run it inline.
        deferred.invokeOnCompletion {
            coroutineScopes.getScope(true).launch {
                localBroadcastManager.value.unregisterReceiver(receiver)
            }
        }

        return deferred.await()
    }

    /**
     * Ignores the intent and its extras and only runs the callback, which reads the stored code
     * itself.
     */
    class SmsReceiver(private val callback: () -> Unit) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            callback()
        }
    }
}
