package com.yandex.passport.internal.sloth.performers

import app.bradenix.network.createCommandParams
import app.bradenix.network.toEnvironment
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.value.DeviceId
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.ParamCommand
import com.yandex.passport.sloth.data.SlothParams
import app.util.either.Either

/**
 *  Метод запрашивает у SDK clientId, clientSecrete и deviceId
 */
class RequestMagicLinkParamsCommandPerformer(
    private val properties: PassportProperties,
    private val analyticsHelper: AnalyticsHelper,
) : ParamCommand<Unit> {

    override suspend fun performCommand(
        params: SlothParams,
        data: Unit
    ): Either<CommandResult, CommandError> {
        // The lookup depends on params.environment, so each environment can yield different
        // credentials or none.
        val client = properties.getCredentials(params.environment.toEnvironment())
        return if (client == null) {
            Either.Right(CommandError.NoSecretsError)
        } else {
            val clientId = client.getClientId2()
            val clientSecret = client.getClientSecret2()
            // The id is wrapped in DeviceId only when analyticsHelper returns one; otherwise
            // deviceId is passed on as null.
            val deviceId = analyticsHelper.getDeviceId()?.let { DeviceId(it) }

            Either.Left(
                createCommandParams(
                    "clientId" to clientId,
                    "clientSecret" to clientSecret,
                    "deviceId" to deviceId
                )
            )
        }
    }
}
