/*
 * Returns the client id for the environment derived from the login in the command data, as a JSON
 * object with one string field, x_token_client_id. When no properties were supplied, it returns
 * NullResult instead.
 */
package com.yandex.passport.internal.sloth.performers

import app.bradenix.network.buildJsonCommand
import app.util.json.putString
import com.yandex.auth.LegacyAccountType
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.NullResult
import com.yandex.passport.sloth.command.ParamCommand
import com.yandex.passport.sloth.command.data.GetXTokenClientIdData
import com.yandex.passport.sloth.data.SlothParams
import app.util.either.Either

internal class GetXTokenClientIdCommandPerformer(
    private val properties: PassportProperties?
) : ParamCommand<GetXTokenClientIdData> {

    override suspend fun performCommand(
        params: SlothParams,
        data: GetXTokenClientIdData
    ): Either<CommandResult, CommandError> {
        return if (properties == null) {
            Either.Left(NullResult)
        } else {
            // The environment is resolved from data.login alone, with null passed for the account
            // type and for the second argument.
            val environment = Environment.from(LegacyAccountType.from(null), null, data.login)
            // A new CredentialsProvider is built from the properties on each call.
            val clientId = CredentialsProvider(properties).getCredentials(environment).getClientId2()
            val clientIdDto = buildJsonCommand {
                putString("x_token_client_id", clientId)
            }
            Either.Left(clientIdDto)
        }
    }
}
