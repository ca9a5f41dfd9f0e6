/*
 * Turns a finish-with-url command into a result event carrying the command's url and purpose, and
 * then answers the caller with OK.
 */
package com.yandex.passport.sloth.command.performers

import app.util.either.Either
import com.yandex.passport.sloth.FinishWithUrlResult
import com.yandex.passport.sloth.SlothEventHub
import com.yandex.passport.sloth.command.Command
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.OkResult
import com.yandex.passport.sloth.command.data.FinishWithUrlData

class FinishWithUrlCommandPerformer(
    private val eventSender: SlothEventHub
) : Command<FinishWithUrlData> {

    override suspend fun performCommand(command: FinishWithUrlData): Either<CommandResult, CommandError> {
        // The third argument is always null from this performer, so that field of the result is
        // never filled here.
        eventSender.sendResult(FinishWithUrlResult(command.url, command.purpose, null))
        return Either.Left(OkResult)
    }

}
