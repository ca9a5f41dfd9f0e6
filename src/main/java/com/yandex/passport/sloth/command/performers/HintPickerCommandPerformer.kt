/*
 * Asks the UI to show the Google Play Services phone-number hint picker and suspends until an
 * answer arrives. Without Play Services it returns a not-available error at once. Otherwise it
 * builds a credentials API client and a hint request, and wraps the picker's intent sender, or the
 * exception from getting it, in a Result. It sends that Result to the event hub together with a
 * handler that shares the deferred, and whatever the handler completes it with becomes the
 * command's answer.
 */
package com.yandex.passport.sloth.command.performers

import android.content.Context
import app.util.either.Either
import app.bradenix.network.isPlayServicesAvailable
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.common.api.GoogleApiClient
import com.yandex.passport.sloth.SlothEventHub
import com.yandex.passport.sloth.SlothUiAction
import com.yandex.passport.sloth.command.Command
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import kotlinx.coroutines.CompletableDeferred

internal class HintPickerCommandPerformer(
    private val context: Context,
    private val eventSender: SlothEventHub,
) : Command<Unit> {
    override suspend fun performCommand(command: Unit): Either<CommandResult, CommandError> = requestHint()

    private suspend fun requestHint(): Either<CommandResult, CommandError> {
        if (!context.isPlayServicesAvailable) {
            return CommandError.PhoneHintNotAvailableError.toEither()
        }

        // The picker's outcome is delivered through this deferred by the handler
        val deferred = CompletableDeferred<CommandResult>()
        val hintRequest = getHintRequest()
        val apiClient = GoogleApiClient.Builder(context)
            .addApi(Auth.CREDENTIALS_API)
            .build()
        // Exceptions are caught and carried inside the UI action instead of escaping
        // performCommand.
        val intentSenderResult = try {
            Result.success(Auth.CredentialsApi.getHintPickerIntent(apiClient, hintRequest).intentSender)
        } catch (e: Exception) {
            Result.failure(e)
        }
        val showAction = SlothUiAction.ShowPhoneNumber(intentSenderResult, PhoneNumberHintResultHandler(this, deferred))
        eventSender.sendUiEvent(showAction)
        // Suspends until the handler completes the deferred; if it never does, this call never
        // returns.
        return deferred.await().toEither()
    }

    private fun getHintRequest(): HintRequest {
        return HintRequest.Builder()
            .setHintPickerConfig(
                CredentialPickerConfig.Builder()
                    .setShowCancelButton(true)
                    .build()
            )
            .setPhoneNumberIdentifierSupported(true)
            .build()
    }
}
