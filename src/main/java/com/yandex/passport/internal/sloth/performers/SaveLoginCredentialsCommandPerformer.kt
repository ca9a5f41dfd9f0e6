/*
 * Saves login credentials sent by the page through the SmartLock client and reports OkResult or an
 * error. Blank input is rejected before any save is attempted.
 */
package com.yandex.passport.internal.sloth.performers

import android.net.Uri
import app.util.either.Either
import com.yandex.passport.internal.sloth.smartlock.SmartLockClient
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandError.BadTypesError
import com.yandex.passport.sloth.command.CommandError.SaveError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.OkResult
import com.yandex.passport.sloth.command.ParamCommand
import com.yandex.passport.sloth.command.data.SaveLoginCredentialsData
import com.yandex.passport.sloth.data.SlothParams

class SaveLoginCredentialsCommandPerformer(
    private val smartLockInterface: SmartLockClient
) : ParamCommand<SaveLoginCredentialsData> {
    override suspend fun performCommand(
        commandData: SlothParams,
        params: SaveLoginCredentialsData
    ): Either<CommandResult, CommandError> {
        params.run {
            // isBlank catches empty and whitespace-only values, so a password of only spaces is
            // refused with BadTypesError.
            if (username.isBlank() || password.isBlank()) {
                val error: CommandError = BadTypesError
                // An error type that also implements CommandResult goes out as Left, any other as
                // Right; SaveError below is routed the same way.
                return if (error is CommandResult) Either.Left(error) else Either.Right(error)
            }

            // Stored as entered by the page, not as picked in the dialog. The profile picture URI
            // is parsed only when one is given.
            val credentials = SmartLockClient.Credentials(
                username = username,
                password = password,
                isFromDialog = false,
                profilePictureUri = profilePictureUri?.let(Uri::parse)
            )

            // The client's Boolean result alone picks the outcome: true gives OkResult, false
            // gives SaveError.
            return if (smartLockInterface.saveCredentials(credentials)) {
                Either.Left(OkResult)
            } else {
                val error: CommandError = SaveError
                if (error is CommandResult) Either.Left(error) else Either.Right(error)
            }
        }
    }
}
