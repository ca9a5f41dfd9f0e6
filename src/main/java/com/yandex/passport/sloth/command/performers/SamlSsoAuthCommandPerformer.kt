package com.yandex.passport.sloth.command.performers

import app.util.either.Either
import com.yandex.passport.sloth.SlothAuthEvent
import com.yandex.passport.sloth.SlothEventHub
import com.yandex.passport.sloth.command.Command
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.OkResult
import com.yandex.passport.sloth.command.data.SamlSsoAuthData

/**
 * Ends the flow with a finish event that asks the host to sign in through the given SAML SSO url.
 */
internal class SamlSsoAuthCommandPerformer(
    private val eventSender: SlothEventHub
) : Command<SamlSsoAuthData> {

    override suspend fun performCommand(command: SamlSsoAuthData): Either<CommandResult, CommandError> {
        eventSender.sendFinishEvent(SlothAuthEvent.SamlSsoAuth(command.authUrl))
        return Either.Left(OkResult)
    }
}
