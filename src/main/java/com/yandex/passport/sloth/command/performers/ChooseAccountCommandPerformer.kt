/*
 * Signals that an account was chosen by sending the plain auth finish instance through the event
 * hub, then answers the caller with success; the command carries no input.
 */
package com.yandex.passport.sloth.command.performers

import app.util.either.Either
import com.yandex.passport.sloth.SlothAuthEvent
import com.yandex.passport.sloth.SlothEventHub
import com.yandex.passport.sloth.command.Command
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.OkResult

class ChooseAccountCommandPerformer(
    private val eventSender: SlothEventHub
) : Command<Unit> {

    override suspend fun performCommand(command: Unit): Either<CommandResult, CommandError> {
        eventSender.sendFinishEvent(SlothAuthEvent.Instance)
        // Left is the success side of Either here, and this method never returns the error side.
        return Either.Left(OkResult)
    }
    
}
