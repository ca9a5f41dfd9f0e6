/*
 * Loads saved credentials through smartLockInterface and maps the outcome to a result that is
 * always the Left branch. A blank username gives an empty JSON object. A non-blank one gives
 * login, password, isFromDialog and avatarUrl. Any failure of loadCredentials gives NullResult.
 * performCommand ignores its params and data and delegates to buildCredentialsResult.
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.sloth.smartlock.SmartLockClient
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.JsonObjectResult
import com.yandex.passport.sloth.command.NullResult
import com.yandex.passport.sloth.command.ParamCommand
import com.yandex.passport.sloth.data.SlothParams
import app.bradenix.network.createCommandParams
import app.util.either.Either
import org.json.JSONObject

/**
 *  Метод запрашивает у внешнего приложения логин и пароль
 */
class RequestLoginCredentialsCommandPerformer(private val smartLockInterface: SmartLockClient) :
    ParamCommand<Unit> {

    override suspend fun performCommand(
        params: SlothParams,
        data: Unit
    ): Either<CommandResult, CommandError> {
        return buildCredentialsResult()
    }

    suspend fun buildCredentialsResult(): Either<CommandResult, CommandError> {
        return smartLockInterface.loadCredentials().fold(
            onSuccess = {
                if (it.username.isBlank()) {
                    Either.Left(JsonObjectResult(JSONObject()))
                } else {
                    // avatarUrl is null when the credentials carry no profile picture URI.
                    Either.Left(
                        createCommandParams(
                            "login" to it.username,
                            "password" to it.password,
                            "isFromDialog" to it.isFromDialog,
                            "avatarUrl" to it.profilePictureUri?.toString()
                        )
                    )
                }
            },
            onFailure = { Either.Left(NullResult) }
        )
    }
}
