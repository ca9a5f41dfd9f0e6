/*
 * Asks the UI, through the event hub, to show the debug screen and reports success right away,
 * without waiting for the screen to open or close.
 */
package com.yandex.passport.sloth.command.performers

import app.util.either.Either
import com.yandex.passport.sloth.SlothEventHub
import com.yandex.passport.sloth.SlothUiAction
import com.yandex.passport.sloth.command.Command
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.OkResult

internal class ShowDebugInfoCommandPerformer(
    private val eventSender: SlothEventHub,
) : Command<Unit> {
    override suspend fun performCommand(command: Unit): Either<CommandResult, CommandError> {
        eventSender.sendUiEvent(SlothUiAction.ShowDebugUi)
        return OkResult.toEither()
    }
}
