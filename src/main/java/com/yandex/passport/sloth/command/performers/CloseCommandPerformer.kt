/*
 * Handles the close command by sending a close event as a result through the event hub and
 * answering OK; it needs no input and never returns an error.
 */
package com.yandex.passport.sloth.command.performers

import app.util.either.Either
import com.yandex.passport.sloth.CloseEvent
import com.yandex.passport.sloth.SlothEventHub
import com.yandex.passport.sloth.command.Command
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.OkResult

class CloseCommandPerformer(
    private val eventSender: SlothEventHub
) : Command<Unit> {

    override suspend fun performCommand(command: Unit): Either<CommandResult, CommandError> {
        // Uses sendResult rather than sendFinishEvent, unlike the auth performers, so close is
        // delivered as a plain result.
        eventSender.sendResult(CloseEvent)
        return Either.Left(OkResult)
    }
    
}
